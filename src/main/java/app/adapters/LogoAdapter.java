/*
 * Shows each entry of StampOptions.logos as a square image in a grid and lets a tap choose one.
 * Each getView call builds the cell from scratch and highlights it when its index equals the
 * stored "logo" int. A click writes that index, calls notifyDataSetChanged so every cell reads the
 * setting again, then calls refreshStamp for the screen that isPreview names.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import b.v.StampOptions;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.PreviewActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.R;

/**
 * The logos of StampOptions.logos in a grid. A tap stores the logo's index under "logo", marks it
 * as chosen and redraws the live stamp.
 */
public class LogoAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Picks which screen refreshStamp redraws after a tap: true for the preview, false for the
     * dashboard.
     */
    public final boolean isPreview;

    public LogoAdapter(Context context, boolean isPreview) {
        this.context = context;
        this.isPreview = isPreview;
    }

    /**
     * Redraws the stamp on the preview or on the dashboard. Errors such as a missing instance are
     * only printed.
     */
    public static void refreshStamp(boolean isPreview) {
        try {
            if (isPreview) {
                PreviewActivity.instance.refreshLogo();
            } else {
                DashboardActivity.instance.animateLogo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return StampOptions.logos.size();
    }

    @Override
    public Object getItem(int position) {
        return StampOptions.logos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every cell and its click listener are rebuilt from the
        // current settings on each redraw.
        ImageView logo = new ImageView(context);
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        logo.setLayoutParams(new AbsListView.LayoutParams(size, size));
        logo.setPadding(8, 8, 8, 8);
        logo.setImageResource(StampOptions.logos.get(position).imageRes);
        // With nothing stored, getInt returns 0, so the first logo is the one highlighted.
        boolean chosen = PreferenceManager.getDefaultSharedPreferences(context).getInt("logo", 0) == position;
        logo.setBackgroundColor(chosen ? context.getColor(R.color.colorAccent) : Color.TRANSPARENT);
        logo.setOnClickListener(v -> {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("logo", position).apply();
            // Redrawing all cells clears the old highlight and paints the new one in the accent
            // colour.
            notifyDataSetChanged();
            refreshStamp(isPreview);
        });
        return logo;
    }
}

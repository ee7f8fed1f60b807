package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.RalvaLin.io.ShotOnPhotoStamp.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * The SHOT BY rows: "None", then the names stored in the "name" set. A tap stores the row under
 * "shotby", marks it and redraws the live stamp; "None" hides the SHOT BY line.
 */
public class ShotByAdapter extends ArrayAdapter<String> {
    public final boolean isPreview;

    public ShotByAdapter(Context context, boolean isPreview) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        this.isPreview = isPreview;
        loadNames();
    }

    /** Re-reads the rows from the "name" set. */
    public void loadNames() {
        clear();
        add("None");
        Set<String> names = PreferenceManager.getDefaultSharedPreferences(getContext()).getStringSet("name", null);
        if (names != null) {
            addAll(names);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        String name = getItem(position);
        boolean chosen = name.equals(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("shotby", "None"));
        row.setBackgroundColor(chosen ? getContext().getColor(R.color.colorAccent) : Color.TRANSPARENT);
        row.setOnClickListener(v -> {
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("shotby", name).apply();
            notifyDataSetChanged();
            LogoAdapter.refreshStamp(isPreview);
        });
        return row;
    }
}

/*
 * Item click handler that saves the tapped list position as the "size" preference, redraws the
 * stamp through refreshLogo, then hides the options panel.
 */
package app.ui.listeners;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.RalvaLin.io.ShotOnPhotoStamp.PreviewActivity;

public class SizeItemClickListener implements AdapterView.OnItemClickListener {

    public final PreviewActivity activity;

    public SizeItemClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Stores the index, not a size. For example, tapping the third row saves 2, and
        // refreshLogo reads it back immediately.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("size", position).apply();
        activity.refreshLogo();
        activity.optionsPanel.setVisibility(View.GONE);
    }

}

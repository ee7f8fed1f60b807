/*
 * Item click handler that saves the tapped list position as the "font" preference, redraws the
 * stamp through refreshLogo, then hides the options panel.
 */
package app.ui.listeners;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.RalvaLin.io.ShotOnPhotoStamp.PreviewActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final PreviewActivity activity;

    public FontItemClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is stored, so saved values follow the list order. Reordering the list
        // changes what an existing value selects.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("font", position).apply();
        activity.refreshLogo();
        activity.optionsPanel.setVisibility(View.GONE);
    }


}

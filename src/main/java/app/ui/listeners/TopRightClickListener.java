/*
 * Click handler that stores anchor position 3 under "position", redraws the stamp through
 * refreshLogo, then hides the options panel.
 */
package app.ui.listeners;

import android.preference.PreferenceManager;
import android.view.View;

import com.RalvaLin.io.ShotOnPhotoStamp.PreviewActivity;

public class TopRightClickListener implements View.OnClickListener {

    public final PreviewActivity activity;

    public TopRightClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // apply updates the in-memory value at once, so refreshLogo sees 3.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("position", 3).apply();
        activity.refreshLogo();
        activity.optionsPanel.setVisibility(View.GONE);

    }
}

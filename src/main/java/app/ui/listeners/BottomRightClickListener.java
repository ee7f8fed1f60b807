/*
 * Click handler that stores anchor position 1 under "position", redraws the stamp through
 * refreshLogo, then hides the options panel.
 */
package app.ui.listeners;

import android.preference.PreferenceManager;
import android.view.View;

import com.RalvaLin.io.ShotOnPhotoStamp.PreviewActivity;

public class BottomRightClickListener implements View.OnClickListener {

    public final PreviewActivity activity;

    public BottomRightClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The corner listeners share this key: bottom-left 0, bottom-right 1, top-left 2,
        // top-right 3.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("position", 1).apply();
        activity.refreshLogo();
        activity.optionsPanel.setVisibility(View.GONE);

    }
}

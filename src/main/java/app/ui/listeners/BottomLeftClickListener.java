/*
 * Click handler that stores anchor position 0 under the "position" preference, redraws the stamp
 * through refreshLogo, then hides the options panel.
 */
package app.ui.listeners;

import android.preference.PreferenceManager;
import android.view.View;

import com.RalvaLin.io.ShotOnPhotoStamp.PreviewActivity;

public class BottomLeftClickListener implements View.OnClickListener {

    public final PreviewActivity activity;

    public BottomLeftClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // apply updates the in-memory preferences at once and writes to disk later, so refreshLogo
        // already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("position", 0).apply();
        activity.refreshLogo();
        activity.optionsPanel.setVisibility(View.GONE);

    }
}

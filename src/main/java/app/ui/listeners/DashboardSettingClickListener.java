/*
 * Handles a tap on the settings button. It bounces fab_setting, opens SettingActivity and finishes
 * the dashboard.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.R;
import com.RalvaLin.io.ShotOnPhotoStamp.SettingActivity;

public class DashboardSettingClickListener implements View.OnClickListener {

    public final DashboardActivity activity;

    public DashboardSettingClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.fab_setting).startAnimation(activity.bounceAnimation);

        Intent i = new Intent(activity, SettingActivity.class);
        activity.startActivity(i);
        // Finishing removes this dashboard from the back stack, so Back from settings does not
        // return to it.
        activity.finish();

    }
}

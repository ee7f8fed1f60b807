/*
 * Routes away from the splash screen by the terms-agreement preference. When it is true, the
 * dashboard opens. Otherwise the privacy policy screen opens with extra from="show". Either way
 * the splash activity finishes.
 */
package app.ui.listeners;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.PrivacyPolicyActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.R;
import com.RalvaLin.io.ShotOnPhotoStamp.SplashScreenActivity;

public class SplashDelayedStarter implements Runnable {

    public final SplashScreenActivity activity;

    public SplashDelayedStarter(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Logs the same flag the branch below reads, with a trailing colon.
        Log.e("value", PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getResources().getString(R.string.terms_agree), false)+":");
        // The key comes from a string resource and defaults to false, so a first launch with
        // nothing stored goes to the privacy policy.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getResources().getString(R.string.terms_agree), false)) {

            Intent intent = new Intent(activity, DashboardActivity.class);
            activity.startActivity(intent);
            // Finishing keeps Back from returning to the splash screen.
            activity.finish();

        } else {

            Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
            intent.putExtra("from", "show");
            activity.startActivity(intent);
            activity.finish();

        }

    }


}

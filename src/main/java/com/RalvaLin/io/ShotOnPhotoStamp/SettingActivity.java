package com.RalvaLin.io.ShotOnPhotoStamp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Settings screen, opened from the dashboard, which finishes; Back opens a new dashboard.
 */
public class SettingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Any "from" other than "show" hides the Agree text of the policy screen.
        findViewById(R.id.tvPrivacy).setOnClickListener(v -> startActivity(
                new Intent(this, PrivacyPolicyActivity.class).putExtra("from", "setting")));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}

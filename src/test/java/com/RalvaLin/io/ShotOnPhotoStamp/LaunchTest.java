/*
 * Robolectric tests of the first screens: the splash hands off to the privacy policy on a fresh
 * install. There, agreeing saves the terms flag and opens the dashboard. Once the terms are
 * agreed, the splash goes straight to the dashboard, and the policy opened from settings hides its
 * agree control. Robolectric resets preferences for each test, which is what makes the first test
 * a first launch.
 */
package com.RalvaLin.io.ShotOnPhotoStamp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Checks that the splash hands off exactly 2200 ms after setup. The clock is idled to t0 +
     * 2199 with nothing started, then 1 ms more must finish the splash and start the next screen.
     * Subtracting the current uptime counts any time that setup already used.
     */
    private static Intent splash() {
        long t0 = SystemClock.uptimeMillis();
        SplashScreenActivity s = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t0 + 2199 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(s).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(s.isFinishing());
        return shadowOf(s).getNextStartedActivity();
    }

    private static PrivacyPolicyActivity policy(Intent i) {
        assertEquals(PrivacyPolicyActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyPolicyActivity.class, i).setup().get();
    }

    @Test
    public void firstLaunchShowsPolicyWhoseAgreeStoresTermsAndOpensDashboard() {
        Intent i = splash();
        assertEquals("show", i.getStringExtra("from"));
        PrivacyPolicyActivity p = policy(i);
        assertEquals(View.VISIBLE, p.findViewById(R.id.txt_agree).getVisibility());
        p.findViewById(R.id.txt_agree).performClick();
        // The second tap must not throw on a screen that has already agreed.
        p.findViewById(R.id.txt_agree).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(p).getBoolean(p.getString(R.string.terms_agree), false));
        assertEquals(DashboardActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        assertTrue(p.isFinishing());
    }

    @Test
    public void agreedLaunchOpensDashboard() {
        assertTrue(TestApp.app() instanceof ShotOnApp);
        TestApp.ready(false);
        assertEquals(DashboardActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void policyFromSettingsHidesAgree() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.tvPrivacy).performClick();
        assertEquals(View.GONE, policy(shadowOf(s).getNextStartedActivity()).findViewById(R.id.txt_agree).getVisibility());
    }
}

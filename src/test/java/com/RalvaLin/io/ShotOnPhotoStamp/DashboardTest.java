/*
 * Robolectric tests for the dashboard. They cover the stamp's stored lines, the switch to settings
 * and back, the low-rating feedback form, the remote notice switch, the storage permission flow,
 * the toolbar's rate and share actions, the double-back exit, and the place and timing of ads.
 * Most tests call TestApp.ready before TestApp.dashboard; only the feedback test passes true, and
 * it expects a rating dialog to be showing once the dashboard is up. The helpers advance the main
 * looper's clock, search view trees and point at the ShotOn folder in external storage.
 */
package com.RalvaLin.io.ShotOnPhotoStamp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import c.g.d.n.x.l;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due, which
        // delayed work such as the back-press window and the ad timer needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static File folder() {
        // The same folder that FileObserverService compares photo paths against.
        return new File(Environment.getExternalStorageDirectory(), "ShotOn");
    }

    private static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    private static TextView line(View v, int id) {
        TextView t = v.findViewById(id);
        // Every line read through this helper must also be visible, so a hidden line fails the
        // test.
        assertEquals(View.VISIBLE, t.getVisibility());
        return t;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> c, String text) {
        // A depth-first search that returns the first view of type c whose text equals text, or
        // any view of type c when text is null. A non-null text must only be used with text view
        // types, because of the cast.
        if (c.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return (T) v;
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            T t = find(((ViewGroup) v).getChildAt(k), c, text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void stampShowsStoredLines() {
        TestApp.ready(false);
        PreferenceManager.getDefaultSharedPreferences(TestApp.app()).edit().putString("device", "Pixel Z")
                .putString("shotby", "Ann").putBoolean("date", true).putBoolean("time", true).commit();
        SimpleDateFormat tf = new SimpleDateFormat("h:mm a");
        String d = new SimpleDateFormat("dd MMMM yyyy").format(new Date()) + "  ", t = tf.format(new Date());
        View s = TestApp.dashboard().findViewById(R.id.llLogo);
        String dt = line(s, R.id.tvShotDate).getText().toString();
        // The minute may change between building the expected time and drawing the stamp, so the
        // time is formatted a second time as an alternative.
        assertTrue(dt, dt.equals(d + t) || dt.equals(d + tf.format(new Date())));
        assertEquals("SHOT ON Pixel Z", line(s, R.id.tvShotOn).getText().toString());
        assertEquals("SHOT BY Ann", line(s, R.id.tvShotBy).getText().toString());
        assertTrue(folder().isDirectory());
    }

    @Test
    public void settingsButtonSwapsDashboardForSettingsAndBackReturns() {
        TestApp.ready(false);
        DashboardActivity a = TestApp.dashboard();
        a.findViewById(R.id.fab_setting).performClick();
        // The dashboard finishes when settings open, which is why SettingActivity's back press
        // must start a new dashboard.
        assertTrue(a.isFinishing());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), cls(i));
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, i).setup().get();
        s.onBackPressed();
        assertTrue(s.isFinishing());
        assertEquals(DashboardActivity.class.getName(), cls(shadowOf(s).getNextStartedActivity()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lowRatingFeedbackIsStoredAndEmptyFormRefused() {
        TestApp.ready(true);
        DashboardActivity a = TestApp.dashboard();
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        // A rating of 2 leads to the feedback form. Submitting with an empty text box must store
        // nothing and keep the dialog open.
        find(root, RatingBar.class, null).setRating(2);
        Button submit = find(root, Button.class, "Submit");
        submit.performClick();
        c.g.d.n.x.o repo = a.databaseReference.c_4;
        assertNull(repo.c(new l("feedback")).getValue());
        assertTrue(d.isShowing());
        find(root, EditText.class, null).setText("Too dark");
        submit.performClick();
        assertFalse(d.isShowing());
        Map<String, Map<String, Object>> fb = (Map<String, Map<String, Object>>) repo.c(new l("feedback")).getValue();
        assertEquals(1, fb.size());
        // The one entry's key is 20 characters of letters, digits, underscores or hyphens.
        assertTrue(fb.keySet().iterator().next().matches("[-\\w]{20}"));
        Map<String, Object> e = fb.values().iterator().next();
        // The entry's field names are kept exactly as the app writes them: time holds "1.5", date
        // holds the typed text, s starts with "android : ", and nodata holds brand plus model.
        assertEquals("1.5", e.get("time"));
        assertEquals("Too dark", e.get("date"));
        assertTrue(((String) e.get("s")).startsWith("android : "));
        assertEquals(Build.BRAND + " " + Build.MODEL, e.get("nodata"));
    }

    private static void isShow(DashboardActivity a, Boolean on) {
        new c.g.d.n.c_2(new c.g.d.n.d_2(a.databaseReference.c_4, new l("customAd/isShow")),
                c.g.b.c.h.a.ki.b(on, null), c.g.d.n.x.z0.m.i(null)).run();
        // Idling lets the dashboard's listener on customAd/isShow react to the write before the
        // caller checks for dialogs.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void customAdShowsAlertOnlyWhenSwitchedOn() {
        TestApp.ready(false);
        DashboardActivity a = TestApp.dashboard();
        assertNull(ShadowDialog.getLatestDialog());
        isShow(a, null);
        // A null value must show no dialog; only true does.
        assertNull(ShadowDialog.getLatestDialog());
        isShow(a, true);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Notice", shadowOf(d).getTitle().toString());
        assertEquals("Nothing new for now.", shadowOf(d).getMessage().toString());
        assertEquals("Close", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The positive button must open a view intent for about:blank.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("about:blank", i.getDataString());
    }

    @Test
    public void folderMadeOnlyOncePermissionsGranted() {
        DashboardActivity a = TestApp.dashboard();
        // Without TestApp.ready, the folder is made only after the request with code 124 is
        // answered.
        assertFalse(folder().exists());
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(124, r.requestCode);
        assertArrayEquals(DashboardActivity.PERMISSIONS, r.requestedPermissions);
        shadowOf(TestApp.app()).grantPermissions(r.requestedPermissions);
        // Both results are 0, which is PackageManager.PERMISSION_GRANTED.
        a.onRequestPermissionsResult(124, r.requestedPermissions, new int[]{0, 0});
        assertTrue(folder().isDirectory());
    }

    @Test
    public void toolbarMenuRatesInStoreOrWebPageAndShares() {
        TestApp.ready(false);
        DashboardActivity a = TestApp.dashboard();
        ShadowActivity sa = shadowOf(a);
        Menu menu = a.toolbar.getMenu();
        assertEquals("Rate", menu.findItem(R.id.action_rate).getTitle().toString());
        String id = "details?id=" + a.getPackageName();
        menu.performIdentifierAction(R.id.action_rate, 0);
        // Robolectric does not check for a handler here, so the market link is started as it is.
        assertEquals("market://" + id, sa.getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.action_share, 0);
        Intent c = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) c.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        ComponentName web = new ComponentName("w", "w.W");
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        pm.addActivityIfNotPresent(web);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addDataScheme("http");
        f.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(web, f);
        // With activity checks on, only the registered http handler can take the intent, so rate
        // must fall back to a web link ending in the same details?id= path.
        shadowOf(TestApp.app()).checkActivities(true);
        menu.performIdentifierAction(R.id.action_rate, 0);
        Uri u = sa.getNextStartedActivity().getData();
        assertEquals("http", u.getScheme());
        assertTrue(u.toString().endsWith(id));
    }

    @Test
    public void backOnceWarnsTwiceExitsAndClearsIsShown() {
        TestApp.ready(false);
        DashboardActivity a = TestApp.dashboard();
        SharedPreferences p = a.getSharedPreferences(" SHARED_PREFERENCES_NAME ", 0);
        // ISShown stays true while the dashboard is open and is cleared only by the back press
        // that exits.
        assertTrue(p.getBoolean("ISShown", false));
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2000 ms the first press no longer counts, so the next press only warns again
        // instead of exiting.
        idle(2000);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertTrue(p.getBoolean("ISShown", false));
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertFalse(p.getBoolean("ISShown", true));
    }

    @Test
    public void interstitialShownFourSecondsAfterLoad() {
        TestApp.ready(false);
        DashboardActivity a = TestApp.dashboard();
        // At 3 s the interstitial is loaded but not yet shown; by 4 s it has been shown and no
        // longer reports loaded.
        idle(3000);
        assertTrue(a.interstitialAd.isAdLoaded());
        assertNull(ShadowDialog.getLatestDialog());
        idle(1000);
        assertFalse(a.interstitialAd.isAdLoaded());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannersInTheirOwnPlacesAndTextTabNativeAdIsFilled() {
        TestApp.ready(false);
        DashboardActivity a = TestApp.dashboard();
        ViewGroup root = (ViewGroup) a.findViewById(R.id.llControl).getParent();
        // The last child of llControl's parent is the dashboard's own banner container.
        ViewGroup own = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        assertEquals(R.id.banner_container, own.getId());
        assertSame(own, a.bannerAdView.getParent());
        // Each test banner's text ends with its placement id, which tells the dashboard banner
        // apart from the tab banner.
        assertTrue(a.bannerAdView.getText().toString().endsWith(a.getString(R.string.adview_fb_dashboard_id)));
        ViewGroup tab = a.viewPager.findViewById(R.id.banner_container);
        assertEquals(1, tab.getChildCount());
        // The banner inside the pager's tab uses the other placement id.
        assertTrue(((TextView) tab.getChildAt(0)).getText().toString().endsWith(a.getString(R.string.adview_fb_id)));
        ViewGroup ad = a.findViewById(R.id.native_ad_container);
        assertEquals(1, ad.getChildCount());
        // The native ad's title and body must be visible and filled, and its ad-choices container
        // must hold exactly one view.
        assertFalse(line(ad, R.id.native_ad_title).getText().toString().isEmpty());
        assertFalse(line(ad, R.id.native_ad_body).getText().toString().isEmpty());
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.ad_choices_container)).getChildCount());
    }
}

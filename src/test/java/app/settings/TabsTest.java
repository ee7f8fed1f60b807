/*
 * Robolectric tests that drive the dashboard's four settings tabs the way a user would, through
 * taps, list dialogs and text dialogs. Each test checks the default SharedPreferences the tabs
 * write and also the live stamp views that must follow them. The helpers wrap the shared steps:
 * tap clicks and then runs the posted work, tab selects a tab by index, name types into the newest
 * text dialog and confirms it, and row picks an item in the newest list dialog.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import b.v.StampOptions;
import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.R;
import com.RalvaLin.io.ShotOnPhotoStamp.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private DashboardActivity a;
    private SharedPreferences p;

    @Before
    public void setUp() {
        // Each test starts from a newly built dashboard, and p is the default preferences file
        // that the adapters write.
        TestApp.ready(false);
        a = TestApp.dashboard();
        p = PreferenceManager.getDefaultSharedPreferences(a);
    }

    private <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, such as dialog callbacks and
        // stamp redraws, before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private void tab(int i) {
        // The tab layout's first child holds one view per tab, so i follows
        // ViewPagerAdapter.TITLES: 0 SHOT ON, 1 SHOT BY, 2 LOGO, 3 TEXT.
        tap(((ViewGroup) a.tabLayout.getChildAt(0)).getChildAt(i));
    }

    private void name(int id, String name) {
        tap(v(id));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(name);
        tap(d.getButton(BUTTON_POSITIVE));
    }

    private void row(int id, int i) {
        tap(v(id));
        // The item index matches the index in the StampOptions list that the dialog shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deviceNameDialogStoresTypedOrBuildDevice() {
        // Fixing Build.DEVICE makes the fallback for a blank name known in advance.
        ShadowBuild.setDevice("dev-x");
        tab(0);
        // The spaces around the typed name must be trimmed before it is stored and shown.
        name(R.id.tvDevice, " Pixel 9 ");
        assertEquals("SHOT ON", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("Pixel 9", p.getString("device", null));
        assertEquals("Pixel 9", text(R.id.tvDevice));
        assertEquals("SHOT ON Pixel 9", text(R.id.tvShotOn));
        // A name that is blank after trimming stores Build.DEVICE instead, here dev-x.
        name(R.id.tvDevice, "  ");
        assertEquals("dev-x", p.getString("device", null));
        assertEquals("SHOT ON dev-x", text(R.id.tvShotOn));
    }

    @Test
    public void shotByAddsRefusesEmptyAndPicksRows() {
        tab(1);
        // A blank name is refused with a toast and writes neither "name" nor "shotby".
        name(R.id.tvAdd, " ");
        assertEquals("Name field is empty.", ShadowToast.getTextOfLatestToast());
        assertFalse(p.contains("name") || p.contains("shotby"));
        // Adding a name also makes it the chosen SHOT BY line.
        name(R.id.tvAdd, "Ann");
        assertEquals(Collections.singleton("Ann"), p.getStringSet("name", null));
        assertEquals("Ann", p.getString("shotby", null));
        assertEquals("SHOT BY Ann", text(R.id.tvShotBy));
        ListView list = v(R.id.lvShotBy);
        // Row 0 is always None, so the first stored name sits at row 1.
        assertEquals("Ann", list.getAdapter().getItem(1));
        tap(list.getChildAt(0));
        assertEquals("None", p.getString("shotby", null));
        assertEquals(View.GONE, v(R.id.tvShotBy).getVisibility());
        list.setSelection(1);
        ShadowLooper.idleMainLooper();
        // Row 1 may have been scrolled into view, so its child index is its position minus the
        // first visible position; for example 1 - 1 = 0 after a one-row scroll.
        tap(list.getChildAt(1 - list.getFirstVisiblePosition()));
        assertEquals("Ann", p.getString("shotby", null));
        assertEquals(View.VISIBLE, v(R.id.tvShotBy).getVisibility());
    }

    @Test
    public void logoTapStoresIndexAndChangesStampLogo() {
        tab(2);
        // The grid builds its cells in list order, so child 3 is logo index 3.
        tap(((ViewGroup) v(R.id.gridview)).getChildAt(3));
        assertEquals(3, p.getInt("logo", 0));
        ImageView logo = v(R.id.ivLogo);
        assertEquals((long) StampOptions.logos.get(3).imageRes, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void textTabDialogsPickerAndSwitches() {
        tab(3);
        // Row 2 is Top Left, so its icon must appear on the stamp's position view.
        row(R.id.llPosition, 2);
        assertEquals(2, p.getInt("position", 0));
        assertEquals((long) StampOptions.positions.get(2).value, shadowOf(((ImageView) v(R.id.ivPosition)).getDrawable()).getCreatedFromResId());
        row(R.id.llFont, 3);
        assertEquals(3, p.getInt("font", 0));
        assertEquals(StampOptions.fonts.get(3).name, text(R.id.tvFont));
        row(R.id.llSize, 2);
        // The default of 1 matches the Medium preset that the stamp uses when nothing is stored.
        assertEquals(2, p.getInt("size", 1));
        assertEquals(StampOptions.sizes.get(2).name, text(R.id.tvSize));

        tap(v(R.id.llColor));
        // The colour dialog's view is a grid of swatches, each tagged with its colour int; the tag
        // is what gets stored and applied to the stamp text.
        ViewGroup grid = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        View swatch = grid.getChildAt(3);
        tap(swatch);
        int colour = (Integer) swatch.getTag();
        assertEquals(colour, p.getInt("color", 0));
        assertEquals(colour, ((TextView) v(R.id.tvShotOn)).getCurrentTextColor());

        // Preview starts on while date and time start off, so each first tap flips the stored
        // value and its switch.
        tap(v(R.id.llShowPreview));
        assertFalse(p.getBoolean("preview", true) || ((Switch) v(R.id.swShowPreview)).isChecked());
        tap(v(R.id.llShowDate));
        assertTrue(p.getBoolean("date", false) && ((Switch) v(R.id.swShowDate)).isChecked());
        String date = new SimpleDateFormat("dd MMMM yyyy").format(new Date());
        assertEquals(date, text(R.id.tvShotDate));
        tap(v(R.id.llShowTime));
        assertTrue(p.getBoolean("time", false) && ((Switch) v(R.id.swShowTime)).isChecked());
        tap(v(R.id.llShowDate));
        assertFalse(p.getBoolean("date", true));
        // With date off and time still on, the line shows only the h:mm a time.
        assertEquals(new SimpleDateFormat("h:mm a").format(new Date()), text(R.id.tvShotDate));
        tap(v(R.id.llShowTime));
        assertFalse(p.getBoolean("time", true) || ((Switch) v(R.id.swShowTime)).isChecked());
        // With both off, the date line is hidden rather than left empty.
        assertEquals("date and time off", View.GONE, v(R.id.tvShotDate).getVisibility());
    }

    @Test
    public void lineCountSizesLogoAndDateJoinsTime() {
        // With the default Medium preset, l is 120.
        int l = StampOptions.sizes.get(1).logoSize;
        ImageView logo = v(R.id.ivLogo);
        // With SHOT ON as the only line, the logo is 120 - 60 = 60 wide.
        assertEquals(l - l / 2, logo.getLayoutParams().width);
        p.edit().putString("shotby", "Ann").commit();
        a.animateLogo();
        // Adding a SHOT BY line makes the logo 120 - 30 = 90 wide.
        assertEquals(l - l / 4, logo.getLayoutParams().width);
        p.edit().putBoolean("date", true).commit();
        a.animateLogo();
        // Adding the date gives a third line and the full 120.
        assertEquals(l, logo.getLayoutParams().width);
        p.edit().putString("shotby", "None").putBoolean("time", true).commit();
        a.animateLogo();
        // Dropping SHOT BY while both date and time are on keeps the full width, and the text
        // joins date and time with two spaces.
        assertEquals(l, logo.getLayoutParams().width);
        Date now = new Date();
        assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(now) + "  " + new SimpleDateFormat("h:mm a").format(now),
                text(R.id.tvShotDate));
    }
}

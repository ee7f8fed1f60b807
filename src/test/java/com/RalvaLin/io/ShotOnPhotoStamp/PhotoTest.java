/*
 * Robolectric tests with native graphics that run the stamping paths end to end on real JPEG
 * files: dashboard gallery and camera picks, the preview's panels, save and delete, background
 * stamping of new device photos, and the width, rotation and logo-placement rules. Picker results
 * are faked as b_2 lists, and background work is awaited by polling while the main looper idles.
 * Output counts as stamped when a file under ShotOn holds a bright red pixel. The static mediaPath
 * feeds the fake provider.
 */
package com.RalvaLin.io.ShotOnPhotoStamp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.RalvaLin.io.ShotOnPhotoStamp.services.FileObserverService;
import com.esafirm.imagepicker.features.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import c.a.a.a.stamp.ShotOnStamper;
import c.e.a.k.b_2;

import static com.RalvaLin.io.ShotOnPhotoStamp.TestApp.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    /**
     * The only path the fake provider returns; tests set it before each change notification.
     */
    static String mediaPath;

    /**
     * Registered under the media authority, so MediaStore queries reach it; whatever is asked, it
     * answers one row whose _data column is mediaPath, and writes do nothing.
     */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{mediaPath});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Where stamped copies are expected; nothing here creates it, and saving from the preview
     * fails until a test calls mkdirs.
     */
    static File shotOn() {
        return new File(Environment.getExternalStorageDirectory(), "ShotOn");
    }

    /**
     * A new ARGB bitmap starts transparent and JPEG keeps no alpha, so the file decodes as black;
     * that dark ground lets stamped() treat any pixel with red above 128 as stamp.
     */
    static File jpg(File f, int w, int h) throws Exception {
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    static File jpg(String name, int w, int h) throws Exception {
        return jpg(new File(app().getCacheDir(), name), w, h);
    }

    /**
     * decodeFile gives null for a missing or undecodable file, so a missing output throws here
     * instead of passing.
     */
    static Bitmap stamped(File f) {
        Bitmap b = BitmapFactory.decodeFile(f.getPath());
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        assertTrue("stamp drawn on " + f, Arrays.stream(px).anyMatch(c -> Color.red(c) > 128));
        return b;
    }

    /**
     * Waits at most 100 rounds of 50 ms real time, about 5 s, letting background threads run and
     * then the main looper's posted work; it never fails on timeout, so callers assert afterwards.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Builds the picker result as the dashboard reads it: b_2 objects made from paths, under
     * selectedImages; the paths need not exist.
     */
    static Intent picked(File... files) {
        ArrayList<b_2> images = new ArrayList<>();
        for (File f : files) images.add(new b_2(f.getPath()));
        return new Intent().putParcelableArrayListExtra("selectedImages", images);
    }

    static void pick(Activity a, Intent request, File... files) {
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, picked(files));
        ShadowLooper.idleMainLooper();
    }

    static File notAnImage() throws Exception {
        File text = new File(app().getCacheDir(), "note.jpg");
        Files.write(text.toPath(), "not an image".getBytes());
        return text;
    }

    static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Expects the picker started for request code 553; clearing the started list keeps that picker
     * intent from being what next() returns after a pick.
     */
    static IntentForResult tap(DashboardActivity d, int id) {
        d.findViewById(id).performClick();
        IntentForResult r = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(553, r.requestCode);
        assertEquals(ImagePickerActivity.class.getName(), r.intent.getComponent().getClassName());
        shadowOf(d).clearNextStartedActivities();
        return r;
    }

    @Test
    public void galleryPickPreviewsOneWideImageAndStampsBatch() throws Exception {
        TestApp.ready(false);
        DashboardActivity d = TestApp.dashboard();
        Intent request = tap(d, R.id.fab_gal).intent;
        pick(d, request, jpg("one.jpg", 1300, 900));
        assertEquals(PreviewActivity.class.getName(), next(d));
        File gone = new File(app().getCacheDir(), "gone/gone.jpg");
        pick(d, request, gone);
        assertEquals("Image could not be read!", ShadowToast.getTextOfLatestToast());
        assertNull(next(d));
        // Gone and the text file cannot be read (the 2 in the toast); wide.jpg at 800 px is
        // stamped at its own width, and narrow.jpg at 500 px is skipped under the batch minimum of
        // 700 px.
        pick(d, request, gone, notAnImage(), jpg("wide.jpg", 800, 600), jpg("narrow.jpg", 500, 800));
        await(() -> !d.progressDialog.isShowing());
        assertEquals(800, stamped(new File(shotOn(), "wide.jpg")).getWidth());
        assertFalse(new File(shotOn(), "narrow.jpg").exists());
        assertEquals("2 file(s) could not be stamped!", ShadowToast.getTextOfLatestToast());
        assertEquals("Warning: 1 image(s) are with small resolution. (Minimum required width 700px)", alert());

        // This dashboard is destroyed right after receiving a batch, yet the files are written and
        // the success toast shows; its progress dialog still being the latest dialog means nothing
        // opened a dialog after it.
        ActivityController<DashboardActivity> rotated = Robolectric.buildActivity(DashboardActivity.class).setup();
        shadowOf(rotated.get()).receiveResult(request, Activity.RESULT_OK, picked(jpg("small.jpg", 500, 800), jpg("two.jpg", 800, 600)));
        rotated.pause().stop().destroy();
        await(() -> new File(shotOn(), "two.jpg").exists() && "Selected files was stamped!".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(rotated.get().progressDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cameraPickComesBackThroughDashboard() throws Exception {
        TestApp.ready(false);
        DashboardActivity d = TestApp.dashboard();
        IntentForResult r = tap(d, R.id.fab_cam);
        // The picker built from the dashboard's request starts the camera; the test writes a 1300
        // px JPEG at the EXTRA_OUTPUT uri's path in the camera's place.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, r.intent).setup().get();
        IntentForResult cam = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        jpg(new File(((Uri) cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 1300, 900);
        shadowOf(picker).receiveResult(cam.intent, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are relayed to the dashboard as the answer to its
        // request.
        shadowOf(d).receiveResult(r.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(PreviewActivity.class.getName(), next(d));
        assertEquals(1300, ShotOnApp.overlayBitmap.getWidth());
    }

    @Test
    public void previewPanelsChangeStampSaveWritesDeleteCloses() throws Exception {
        // The preview takes its photo from ShotOnApp's static bitmaps, so they are set before
        // building it; the saved file's 1300 px width below comes from overlayBitmap.
        ShotOnApp.photoBitmap = null;
        ShotOnApp.overlayBitmap = BitmapFactory.decodeFile(jpg("p.jpg", 1300, 900).getPath());
        PreviewActivity p = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        p.findViewById(R.id.ivSize).performClick();
        ((ListView) p.optionsPanel.findViewById(R.id.lvSize)).performItemClick(null, 2, 2);
        assertEquals(View.GONE, p.optionsPanel.getVisibility());
        p.findViewById(R.id.ivFont).performClick();
        ((ListView) p.optionsPanel.findViewById(R.id.lv_previewFont)).performItemClick(null, 3, 3);
        assertEquals(View.GONE, p.optionsPanel.getVisibility());
        p.findViewById(R.id.ivPosition).performClick();
        p.optionsPanel.findViewById(R.id.ivTopRight).performClick();
        assertEquals(View.GONE, p.optionsPanel.getVisibility());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(p);
        // The getInt defaults (1, 0, 0) all differ from the expected 2, 3, 3, so each value must
        // have been written; the top-right corner is stored as 3.
        assertEquals(Arrays.asList(2, 3, 3), Arrays.asList(prefs.getInt("size", 1), prefs.getInt("font", 0), prefs.getInt("position", 0)));

        p.findViewById(R.id.ivSave).performClick();
        // Advances simulated time so the save's delayed main-thread steps run before the latest
        // dialog is read as its wait dialog.
        shadowOf(p.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog wait = ShadowDialog.getLatestDialog();
        await(() -> !wait.isShowing());
        assertFalse(wait.isShowing() || p.isFinishing());
        assertEquals("Photo could not be saved.", ShadowToast.getTextOfLatestToast());
        // Once the folder exists, the same tap finishes the screen and writes one SO<digits>.jpg.
        shotOn().mkdirs();
        p.findViewById(R.id.ivSave).performClick();
        shadowOf(p.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(p::isFinishing);
        assertTrue(p.isFinishing());
        File[] saved = shotOn().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("SO\\d+\\.jpg"));
        assertEquals(1300, stamped(saved[0]).getWidth());

        // A second preview on the same static photo: delete closes it at once, and 4 s later the
        // folder still holds one file.
        PreviewActivity q = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        q.findViewById(R.id.ivDelete).performClick();
        assertTrue(q.isFinishing());
        shadowOf(q.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, shotOn().listFiles().length);
    }

    @Test
    public void newDevicePhotoIsStampedOnce() throws Exception {
        shotOn().mkdirs();
        Robolectric.setupContentProvider(Media.class, "media");
        Robolectric.buildService(FileObserverService.class).create();
        mediaPath = jpg("cam.jpg", 900, 600).getPath();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // A media change makes the service start LogoActivity with the photo's path; running that
        // activity leaves a stamped 900 px copy in ShotOn.
        app().getContentResolver().notifyChange(uri, null);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(LogoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(mediaPath, started.getStringExtra("path"));
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, started).setup().get();
        await(logo::isFinishing);
        assertEquals(900, stamped(new File(shotOn(), "cam.jpg")).getWidth());

        // The same path again starts nothing, and neither does a path inside ShotOn, so each photo
        // is stamped once and the app's own output is not picked up.
        app().getContentResolver().notifyChange(uri, null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app()).getNextStartedActivity());
        mediaPath = new File(shotOn(), "cam.jpg").getPath();
        app().getContentResolver().notifyChange(uri, null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app()).getNextStartedActivity());

        // A path that does not exist still ends the screen, with a failure toast.
        LogoActivity failed = Robolectric.buildActivity(LogoActivity.class, new Intent().putExtra("path", new File(app().getCacheDir(), "gone/gone.jpg").getPath())).setup().get();
        await(failed::isFinishing);
        assertTrue(failed.isFinishing());
        assertEquals("stamped Failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rotationWidthLimitsAndOverlayPositions() throws Exception {
        TestApp.ready(false);
        DashboardActivity d = TestApp.dashboard();
        Intent request = tap(d, R.id.fab_gal).intent;
        // Stored as 600 x 1000 but tagged as rotated 90 degrees, so the stamped copy must come out
        // as 1000 x 600.
        File rot = jpg("rot.jpg", 600, 1000);
        ExifInterface exif = new ExifInterface(rot.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        // edge.jpg is exactly 700 px wide and is stamped, so the batch minimum includes 700.
        pick(d, request, rot, jpg("edge.jpg", 700, 500));
        await(() -> !d.progressDialog.isShowing());
        Bitmap out = stamped(new File(shotOn(), "rot.jpg"));
        assertEquals(Arrays.asList(1000, 600), Arrays.asList(out.getWidth(), out.getHeight()));
        assertTrue(new File(shotOn(), "edge.jpg").exists());

        // A single 1000 px image is held to the stricter 1200 px minimum and opens no preview.
        pick(d, request, jpg("mid.jpg", 1000, 800));
        assertEquals("Warning: Image is with small resolution. (Minimum required width 1200px)", alert());
        assertNull(next(d));

        Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), logo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.BLACK);
        logo.eraseColor(Color.RED);
        // Top-left corner of the 20 px logo on the 200 x 100 image per position: 0 bottom-left and
        // 1 bottom-right with 10 px margins (170 + 20 + 10 = 200, 70 + 20 + 10 = 100), 2 top-left
        // and 3 top-right flush (180 + 20 = 200).
        int[][] at = {{10, 70}, {170, 70}, {0, 0}, {180, 0}};
        for (int pos = 0; pos < 4; pos++) {
            PreferenceManager.getDefaultSharedPreferences(d).edit().putInt("position", pos).commit();
            Bitmap o = ShotOnStamper.overlayLogo(d, src, 0, logo);
            int[] px = new int[200 * 100];
            o.getPixels(px, 0, 200, 0, 0, 200, 100);
            assertEquals("position " + pos, Color.RED, o.getPixel(at[pos][0], at[pos][1]));
            assertEquals("position " + pos, Color.RED, o.getPixel(at[pos][0] + 19, at[pos][1] + 19));
            // Red at both opposite corners plus exactly 400 = 20 x 20 red pixels means the logo is
            // drawn once, unscaled, and nowhere else.
            assertEquals("position " + pos, 400, Arrays.stream(px).filter(c -> c == Color.RED).count());
        }
    }
}

/*
 * Runs the main screen: it sets up tabs, camera, gallery and setting buttons, ads, a rating prompt
 * and a realtime database connection, then stamps the images returned with request code 553.
 * onActivityResult either opens a preview for one image or hands the list to stampImages on a new
 * thread. stampImages turns each image upright, checks its width, stamps it, saves it, and then
 * posts onStampingFinished to the UI thread to report. smallImageCount and failedImageCount carry
 * the batch results from the worker to that callback, and progressDialog is shared by
 * onActivityResult, onStampingFinished and onDestroy. databaseReference is assigned in onCreate
 * and must be set before sendFeedback or the customAd listener use it.
 */
package com.RalvaLin.io.ShotOnPhotoStamp;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import b.a.k.h_2;

import c.g.b.c.h.a.ki;
import c.g.d.n.d_2;
import c.g.d.n.g_2;
import c.g.d.n.x.l;
import c.g.d.n.x.o;
import c.g.d.n.x.r0;
import c.g.d.n.x.s0;
import c.g.d.n.x.w0;
import c.g.d.n.x.z0.f_2;
import c.g.d.n.x.z0.i;
import c.g.d.n.x.z0.m;
import c.g.d.n.x.z0.n;

import com.RalvaLin.io.ShotOnPhotoStamp.services.FileObserverService;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseException;
import app.ui.listeners.DashboardAdListener;
import app.ui.listeners.DashboardCameraClickListener;
import app.ui.listeners.DashboardAlertHandler;
import app.ui.listeners.DashboardGalleryClickListener;
import app.ui.listeners.DashboardSplashAdListener;
import app.ui.listeners.DashboardBridge;
import com.shoton.stamp.app.RatingFeedbackListener;
import app.ui.listeners.DashboardSettingClickListener;
import com.shoton.stamp.app.adapter.ViewPagerAdapter;
import c.a.a.a.stamp.PropertyMap;
import c.a.a.a.stamp.ShotOnStamper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends h_2 implements g.a.a.c_2 {
    /**
     * Static, so every caller of getInstance() sees whichever DashboardActivity ran onCreate last,
     * and null before the first one.
     */
    public static DashboardActivity instance;
    public Animation bounceAnimation;
    public InterstitialAd interstitialAd;
    /**
     * Both permissions are requested together in storageAndCameraTask. Only clones of this array
     * are passed to the permission helpers, so each callee gets its own copy.
     */
    public static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Assigned once in onCreate from the resolved database URL. Both sendFeedback and the customAd
     * registration read it, so both need onCreate to have run first.
     */
    public g_2 databaseReference;
    /**
     * True for two seconds after the first back press. A second press inside that window exits.
     */
    public boolean exitPending = false;
    /**
     * Holds the ISShown value read in onCreate. A false value there means the customAd listener is
     * registered on this launch.
     */
    public Boolean isShown;
    public ViewPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public LinearLayout logoLayout, controlLayout;
    public Toolbar toolbar;
    /**
     * Created on the first batch and reused after that. It is non-cancelable, so it stays up until
     * onStampingFinished or onDestroy dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Counts the images of the last batch that were skipped for being under 700px wide after
     * rotation. It is reset with failedImageCount at the start of each stampImages call and read
     * in onStampingFinished.
     */
    public int smallImageCount = 0;
    /**
     * Counts images of the last batch that could not be decoded or written. Reset at the start of
     * every stampImages call.
     */
    public int failedImageCount = 0;

    /**
     * The banner is created at the end of onCreate, added to banner_container and then loaded.
     */
    public AdView bannerAdView;

    /**
     * Builds an OS string and a device string, wraps them with feedbackString in a PropertyMap and
     * writes the map under the feedback node of the activity's databaseReference. The OS string
     * starts as "android : <release>". It gains " : <NAME> : sdk=<n>" for each Build.VERSION_CODES
     * field whose value equals SDK_INT; on SDK 29 the field Q adds " : Q : sdk=29". A field whose
     * getInt fails keeps -1, which never equals SDK_INT. The device string is the brand and the
     * model joined by a space.
     */
    public static void sendFeedback(DashboardActivity activity, String feedbackString) {
        StringBuilder builder = new StringBuilder();
        builder.append("android : ").append(Build.VERSION.RELEASE);

        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                // The VERSION_CODES fields are static, so getInt ignores the object passed to it.
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }

            if (fieldValue == Build.VERSION.SDK_INT) {

                builder.append(" : ").append(fieldName).append(" : ");
                builder.append("sdk=").append(fieldValue);
            }
        }
        Log.d("Utils", "OS: " + builder.toString());
        String versionString = builder.toString();
        String device = Build.BRAND
                + " "
                + Build.MODEL;
        PropertyMap propertyMap = new PropertyMap("1.5",
                feedbackString, versionString, device);

        // Push the feedback as a new child under "feedback"
        g_2 database = activity.databaseReference;
        database.a();
        o repo = database.c_4;
        l rootPath = l.f;
        if (rootPath.isEmpty()) {
            n.b("feedback");
        } else {
            n.a("feedback");
        }
        l feedbackPath = rootPath.u(new l("feedback"));
        l childPath = feedbackPath.M(c.g.d.n.z.b_2.g(i.a(repo.b.a())));
        d_2 childReference = new d_2(repo, childPath);
        c.g.d.n.z.n priorityNode = ki.E0(childReference.b, null);
        n.d(childReference.b);
        l valuePath = childReference.b;
        new r0(valuePath).e(propertyMap);
        Object value = c.g.d.n.x.z0.o.a_2.f(propertyMap);
        n.c(value);
        c.g.d.n.z.n valueNode = ki.b(value, priorityNode);
        f_2 completion = m.i(null);
        // The write is handed off through childReference.a.o with a completion from m.i(null).
        // sendFeedback returns without waiting on it.
        childReference.a.o(new c.g.d.n.c_2(childReference, valueNode, completion));
    }

    public static DashboardActivity getInstance() {
        return instance;
    }

    /**
     * Returns a new bitmap rotated clockwise by angle, with filtering on. createBitmap sizes the
     * result to the rotated bounds, so a 4000x3000 source turned by 90 becomes 3000x4000.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Draws the stamp into logoLayout with the same helper that LogoActivity uses, passing false
     * and null as they stand.
     */
    public void animateLogo() {
        ShotOnStamper.applyStamp(this, logoLayout, false, null);
    }

    /**
     * Runs on the UI thread after a batch. The success toast is shown unless an image failed;
     * images skipped for their width still get it, beside the warning. An activity destroyed in the
     * meantime gets no warning dialog.
     */
    public void onStampingFinished() {
        // The null and isShowing checks are needed because onDestroy may already have dismissed
        // the dialog, or a batch may have finished without one ever being shown.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        if (smallImageCount > 0 && !isDestroyed()) {
            b.a.k.g_2.a_2 warning = new b.a.k.g_2.a_2(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            warning.a.f = "Warning";
            warning.a.h = "" + smallImageCount + " image(s) are with small resolution. (Minimum required width 700px)";
            warning.a().show();
        }
        // Example: a batch of 5 with 2 images under 700px and 1 undecodable file shows the warning
        // for 2 and the toast "1 file(s) could not be stamped!".
        Toast.makeText(getBaseContext(), failedImageCount > 0 ? failedImageCount + " file(s) could not be stamped!" : "Selected files was stamped!", Toast.LENGTH_LONG).show();
    }

    /**
     * Called on the worker thread started in onActivityResult. Each image is turned upright from
     * its EXIF tag and skipped if narrower than 700px. Otherwise it is stamped and written as JPEG
     * to ShotOn on external storage, replacing any file of the same name. An image that can't be
     * decoded or written counts as failed.
     */
    public void stampImages(List<c.e.a.k.b_2> selectedImages) {
        // Both counters are reset here on the worker thread and are read only by
        // onStampingFinished, which is posted after the loop. A batch's counts are therefore
        // complete when they are reported.
        smallImageCount = 0;
        failedImageCount = 0;
        for (int i = 0; i < selectedImages.size(); i++) {
            // A file that can't be decoded yields null. It is counted as failed before EXIF is
            // read or any output is opened.
            Bitmap bitmap = BitmapFactory.decodeFile(selectedImages.get(i).e);
            if (bitmap == null) {
                failedImageCount++;
                continue;
            }
            ExifInterface ei = null;
            try {
                ei = new ExifInterface(selectedImages.get(i).e);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only the three pure rotations change the bitmap. Undefined, normal and mirrored
            // orientations, and unreadable EXIF, keep it as decoded.
            int orientation = ei == null ? ExifInterface.ORIENTATION_UNDEFINED : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    break;

            }

            // The check uses the width after rotation. A 1000x600 image tagged ROTATE_90 comes out
            // 600 wide and is skipped, while the same pixels tagged NORMAL pass. Skipped images
            // are neither written nor counted as failed.
            if (bitmap.getWidth() < 700) {
                smallImageCount++;
            } else {
                // If the ShotOn folder does not exist, for example because storageAndCameraTask
                // never ran with permission, opening the stream throws and the image counts as
                // failed.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ShotOn/" + selectedImages.get(i).d);
                Bitmap stampedBitmap = ShotOnStamper.overlayLogo(this, bitmap, 0, ShotOnApp.backgroundBitmap);
                try (final FileOutputStream fos = new FileOutputStream(file)) {
                    // The output is JPEG at quality 80 whatever the input format was.
                    stampedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                    fos.close();
                    // The scan makes the new file visible to media apps. It runs only after
                    // compress, flush and close have returned without throwing.
                    MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    failedImageCount++;
                }
            }
        }
        // Posted rather than called directly because onStampingFinished shows dialogs and toasts,
        // which must run on the UI thread.
        runOnUiThread(this::onStampingFinished);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 553 && data != null) {
            List<c.e.a.k.b_2> selectedImages = data == null ? null : data.getParcelableArrayListExtra("selectedImages");
            if (selectedImages.size() == 1 && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("preview", true)) {
                // The image is stored in the shared ShotOnApp.overlayBitmap before PreviewActivity
                // starts. A failed decode stops here with a toast and opens nothing.
                ShotOnApp.overlayBitmap = BitmapFactory.decodeFile(selectedImages.get(0).e);
                if (ShotOnApp.overlayBitmap == null) {
                    Toast.makeText(this, "Image could not be read!", Toast.LENGTH_LONG).show();
                    return;
                }
                ExifInterface ei = null;
                try {
                    ei = new ExifInterface(selectedImages.get(0).e);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                int orientation = ei == null ? ExifInterface.ORIENTATION_UNDEFINED : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                switch (orientation) {

                    case ExifInterface.ORIENTATION_ROTATE_90:
                        ShotOnApp.overlayBitmap = rotateBitmap(ShotOnApp.overlayBitmap, 90);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        ShotOnApp.overlayBitmap = rotateBitmap(ShotOnApp.overlayBitmap, 180);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        ShotOnApp.overlayBitmap = rotateBitmap(ShotOnApp.overlayBitmap, 270);
                        break;

                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        break;

                }

                // Unlike the batch path, a narrow image here only gets a dialog, and nothing is
                // stamped or written.
                if (ShotOnApp.overlayBitmap.getWidth() < 1200) {
                    b.a.k.g_2.a_2 builder = new b.a.k.g_2.a_2(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                    builder.a.f = "Warning";
                    builder.a.h = "Image is with small resolution. (Minimum required width 1200px)";
                    builder.a().show();
                } else {
                    startActivity(new Intent(DashboardActivity.this,
                            PreviewActivity.class));
                }
            } else {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Stamping...");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                }
                progressDialog.show();
                // The thread captures the list. The dialog stays up until stampImages posts
                // onStampingFinished.
                new Thread(() -> stampImages(selectedImages)).start();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {

            SharedPreferences preferences = getSharedPreferences(" SHARED_PREFERENCES_NAME ", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("ISShown", false);
            editor.commit();

            super.onBackPressed();
        } else {
            this.exitPending = true;

            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // new Handler() binds to the calling thread's looper, which here is the main thread,
            // so the reset runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    DashboardActivity.this.exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dashboard);
        // Published for getInstance() and never cleared, so it can outlive this activity.
        instance = this;
        toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);

        // Resolve the database URL, falling back to the project's default instance
        c.g.d.c_2 firebaseApp = c.g.d.c_2.b();
        firebaseApp.a();
        String dbUrl = firebaseApp.c_4.c_4;
        // When the app options give no URL, one is built from the second options value with the
        // https prefix and the default realtime-database host suffix. If that value is also null,
        // the exception aborts onCreate.
        if (dbUrl == null) {
            firebaseApp.a();
            if (firebaseApp.c_4.g == null) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder urlBuilder = new StringBuilder().append("https://");
            firebaseApp.a();
            dbUrl = urlBuilder.append(firebaseApp.c_4.g).append("-default-rtdb.firebaseio.com").toString();
        }
        g_2 database;

        // Locks on the g_2 class while the URL is checked and parsed and the instance is taken
        // from the database component.
        synchronized (g_2.class) {
            if (TextUtils.isEmpty(dbUrl)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            c.g.b.a.j.g_2.j(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.a();
            c.g.d.n.h_2 databaseComponent = firebaseApp.d.a(c.g.d.n.h_2.class);
            c.g.b.a.j.g_2.j(databaseComponent, "Firebase Database component is not present.");
            c.g.d.n.x.z0.g_2 parsedUrl = m.e(dbUrl);
            // Example: a URL ending in /users throws here. Only a URL with no path passes.
            if (!parsedUrl.b.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + dbUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            database = databaseComponent.a(parsedUrl.a);
        }


        databaseReference = database;

        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new ViewPagerAdapter(y(), false);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);

        controlLayout = findViewById(R.id.llControl);
        controlLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        controlLayout.setVisibility(View.VISIBLE);

        tabLayout.setTabTextColors(TabLayout.f(getResources().getColor(R.color.gray), getResources().getColor(R.color.colorAccent)));
        // setupWithViewPager creates the tabs, so the styling loop below must run after it.
        tabLayout.setupWithViewPager(viewPager);
        // Child 0 of the TabLayout is taken to be the strip holding one ViewGroup per tab. Every
        // TextView directly inside a tab gets mixed case and ShotOnApp.fontTypeface.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);

        for (int j = 0; j < tabStrip.getChildCount(); j++) {
            ViewGroup tab = (ViewGroup) tabStrip.getChildAt(j);
            for (int i = 0; i < tab.getChildCount(); i++) {
                View tabViewChild = tab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setAllCaps(false);
                    ((TextView) tabViewChild).setTypeface(ShotOnApp.fontTypeface, Typeface.NORMAL);
                }
            }
        }

        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        findViewById(R.id.fab_cam).setOnClickListener(new DashboardCameraClickListener(DashboardActivity.this));

        findViewById(R.id.fab_gal).setOnClickListener(new DashboardGalleryClickListener(DashboardActivity.this));

        findViewById(R.id.fab_setting).setOnClickListener(new DashboardSettingClickListener(DashboardActivity.this));

        // This runs on every onCreate. For a service that is already running, another startService
        // only delivers another start request.
        startService(new Intent(this.getBaseContext(), FileObserverService.class));

        logoLayout = findViewById(R.id.llLogo);
        animateLogo();

        // Runs after logoLayout is set up. It either creates the ShotOn output folder, when both
        // permissions are already granted, or asks for them.
        storageAndCameraTask();
        AdSettings.addTestDevice(getResources().getString(R.string.testing_device)); // The Device ID

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.adview_fb_splash_id));
        DashboardSplashAdListener interstitialAdListener = new DashboardSplashAdListener(this);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        // The rating dialog builder gets its texts, colours, icon and two listeners that receive
        // this activity.
        c.d.a.i.a_2 builder = new c.d.a.i.a_2(DashboardActivity.this);
        builder.o = (R.color.colorAccent);
        builder.v = getApplicationContext().getDrawable(R.drawable.app_icon);
        builder.w = 2;
        builder.x = 4.0f;
        builder.b = ("How was your experience with app?");
        builder.l = (R.color.black);
        builder.c_4 = ("Not Now");
        builder.d = ("Never");
        builder.j = (R.color.colorAccent);
        builder.k = (R.color.colorAccent);
        builder.f = ("Submit Feedback");
        builder.i = ("Tell us where we can improve");
        builder.g = ("Submit");
        builder.h = ("Cancel");
        builder.m = (R.color.colorAccent);
        builder.e = ("https://play.google.com/store/apps/details?id=" + getPackageName());
        builder.r = new DashboardBridge(this);
        builder.t = new RatingFeedbackListener(this);
        c.d.a.i ratingDialog = new c.d.a.i(builder.a, builder);
        // The rating dialog is shown on each onCreate while the "rating" preference is false or
        // absent.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("rating", false)) {
            ratingDialog.show();
        }


        // ISShown gates the customAd listener. It is true after the first launch and becomes false
        // again only after a back-button exit, so a restart without that exit skips the
        // registration.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(" SHARED_PREFERENCES_NAME ", Context.MODE_PRIVATE);
        isShown = prefs.getBoolean("ISShown", false);
        if (!isShown) {

            SharedPreferences preferences = getSharedPreferences(" SHARED_PREFERENCES_NAME ", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // The flag is written before registering, with commit, so it is on disk before the
            // listener is set up.
            editor.putBoolean("ISShown", true);
            editor.commit();

            // Register a value listener on "customAd"
            g_2 adDatabase = this.databaseReference;
            adDatabase.a();
            n.b("customAd");
            l adPath = new l("customAd");
            c.g.d.n.o adQuery = new d_2(adDatabase.c_4, adPath);
            DashboardAlertHandler listener = new DashboardAlertHandler(this);
            // The registration pairs a wrapper of the query and DashboardAlertHandler with a spec
            // built from adQuery.b and adQuery.c_4.
            s0 registration = new s0(adQuery.a, new c.g.d.n.l(adQuery, listener), new c.g.d.n.x.a1.k(adQuery.b, adQuery.c_4));
            w0 registrar = w0.b;
            // Under registrar.a's lock, the registration is appended to the list kept for its own
            // key, and the list is created on first use. When registration.f.b() is false, it is
            // also listed under a second key built from registration.f.a and the same two other
            // parts. After that, c_4 is set, and b is set to registrar once the two m.d checks
            // have run.
            synchronized (registrar.a) {
                List<c.g.d.n.x.j> registrations = registrar.a.get(registration);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    registrar.a.put(registration, registrations);
                }
                registrations.add(registration);
                if (!registration.f.b()) {
                    c.g.d.n.x.a1.k defaultSpec = c.g.d.n.x.a1.k.a(registration.f.a);
                    s0 defaultRegistration = new s0(registration.d, registration.e, defaultSpec);
                    List<c.g.d.n.x.j> defaultRegistrations = registrar.a.get(defaultRegistration);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        registrar.a.put(defaultRegistration, defaultRegistrations);
                    }
                    defaultRegistrations.add(registration);
                }
                registration.c_4 = true;
                m.d(!registration.a(), "");
                m.d(registration.b == null, "");
                registration.b = registrar;
            }
            // Handed to adQuery.a only after the bookkeeping above, so the registrar already lists
            // the registration when this runs.
            adQuery.a.o(new c.g.d.n.n(adQuery, registration));
        }
        AdSettings.addTestDevice(getResources().getString(R.string.testing_device));
        bannerAdView = new AdView(this, getResources().getString(R.string.adview_fb_dashboard_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        DashboardAdListener bannerAdListener = new DashboardAdListener(this);
        bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(bannerAdListener).build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.more_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_rate) {
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        }
        if (item.getItemId() == R.id.action_share) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "SHOT ON Camera");
                String shareMessage = "\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id="
                        + DashboardActivity.this.getPackageName() + "\n\n";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception ignored) {
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        e.h0.f.f_2.b(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void k(int requestCode, List<String> perms) {
    }

    @Override
    public void m(int requestCode, List<String> perms) {
    }

    @g.a.a.a_2(124)
    public void storageAndCameraTask() {
        if (e.h0.f.f_2.a(this, PERMISSIONS)) {
            try {
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ShotOn/");
                if (!folder.exists()) {
                    // mkdirs also creates missing parents. Its result is not checked, so a failed
                    // create only shows up later when stampImages or LogoActivity cannot open the
                    // output file.
                    folder.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String rationale = getString(R.string.storage_camera);
            g.a.a.j.e_2 call = g.a.a.j.e_2.c(this);
            String errorMessage = rationale == null ? call.b().getString(g.a.a.e_2.rationale_ask) : rationale;
            String positiveText = call.b().getString(android.R.string.ok);
            String negativeText = call.b().getString(android.R.string.cancel);
            // PERMISSIONS is cloned so the static array is never passed out, and each use below
            // gets a further clone.
            String[] permsCopy = PERMISSIONS.clone();
            // This is a second check, against call.b(). When it reports the permissions granted,
            // the else branch builds an all-GRANTED result array and passes it to the same handler
            // that onRequestPermissionsResult uses, with code 124.
            if (!e.h0.f.f_2.a(call.b(), permsCopy.clone())) {
                String[] perms = permsCopy.clone();
                boolean ask = false;

                // If call.d returns true for any permission, the loop stops and call.e runs with
                // -1 and 124. Otherwise call.a(124, perms) runs.
                for (String perm : perms) {
                    if (call.d(perm)) {
                        ask = true;
                        break;
                    }
                }

                if (ask) {
                    call.e(errorMessage, positiveText, negativeText, -1, 124, perms);
                } else {
                    call.a(124, perms);
                }
            } else {
                String[] perms = permsCopy.clone();
                int[] grantResults = new int[perms.length];

                for (int i = 0; i < perms.length; ++i) {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED;
                }

                e.h0.f.f_2.b(124, perms, grantResults, call.a);
            }
        }
    }
}

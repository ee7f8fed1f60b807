/*
 * Lets the user restyle the stamp drawn on a photo, then save the stamped photo. onCreate binds
 * seven toolbar icons to the single onClick, draws the stamp through refreshLogo and starts
 * loading an interstitial ad for the save step. Size, font and position taps refill one sliding
 * options panel. A color tap opens a picker; its result returns through w, is stored under "color"
 * and triggers another refreshLogo. Save writes ShotOnApp.photoBitmap as a JPEG on a background
 * thread after three seconds, then closes the screen. A static field exposes the most recently
 * created activity.
 */
package com.RalvaLin.io.ShotOnPhotoStamp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import b.a.k.h_2;

import app.ui.listeners.SizeItemClickListener;
import app.ui.listeners.AdLoadListener;
import app.ui.listeners.TopLeftClickListener;
import app.ui.listeners.TopRightClickListener;
import app.ui.listeners.BottomLeftClickListener;
import app.ui.listeners.BottomRightClickListener;
import app.ui.listeners.FontItemClickListener;
import app.photo.stamp.core.adapter.FontListAdapter;
import app.photo.stamp.core.adapter.SizeListAdapter;
import c.a.a.a.stamp.ShotOnStamper;
import c.h.a.a.f_2;
import c.h.a.a.g_2;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Implementing g_2 is what makes w and u reachable as callbacks; View.OnClickListener lets every
 * toolbar icon share the one onClick below.
 */
public class PreviewActivity extends h_2 implements g_2, View.OnClickListener {
    public AppCompatImageView colorButton, deleteButton, fontButton, positionButton, previewButton, saveButton, sizeButton;
    public InterstitialAd previewAd;
    public Animation slideInAnimation;
    public InterstitialAd saveAd;
    /**
     * Static, so it outlives the activity that set it; it is overwritten by each onCreate and is
     * never cleared.
     */
    public static PreviewActivity instance;
    public LinearLayout logoLayout, optionsPanel;

    /**
     * Shared by every click branch: the chosen icon gets colorAccent and all the others get
     * img_unselect, so only one icon is highlighted at a time. color is a color resource id such as
     * R.color.colorAccent; it goes through getColor before setTint.
     */
    public final void tintIcon(ImageView icon, int color) {
        icon.getDrawable().setTint(getColor(color));
    }

    /**
     * Returns null until some PreviewActivity has run onCreate, and afterwards the latest one
     * created, even if that one has already finished.
     */
    public static PreviewActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview);
        // Set before the listeners and adapters below are built, so code reaching the activity
        // through getInstance during setup already sees this object.
        instance = this;
        logoLayout = findViewById(R.id.llLogo);
        optionsPanel = findViewById(R.id.llMainbasee);
        previewButton = findViewById(R.id.ivPreview);
        colorButton = findViewById(R.id.ivColor);
        deleteButton = findViewById(R.id.ivDelete);
        fontButton = findViewById(R.id.ivFont);
        positionButton = findViewById(R.id.ivPosition);
        saveButton = findViewById(R.id.ivSave);
        sizeButton = findViewById(R.id.ivSize);
        previewAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // these values are read but their results are not used here
        prefs.getString("device", Build.MODEL).toUpperCase();
        if (prefs.getString("shotby", "None").compareTo("None") != 0) {
            prefs.getString("shotby", "").toUpperCase();
        }
        // Must follow the findViewById calls, because applyStamp receives logoLayout and
        // previewButton and would otherwise get nulls.
        refreshLogo();
        saveAd = new InterstitialAd(this, getResources().getString(R.string.adview_fb_preview_id));
        // Loading starts as soon as the screen opens, so the ad has time to become ready before
        // Save is tapped; AdLoadListener gets this activity.
        saveAd.loadAd(saveAd.buildLoadAdConfig().withAdListener(new AdLoadListener(this)).build());
        AdSettings.addTestDevice(getResources().getString(R.string.testing_device));
        // All seven icons share the same listener, so onClick tells them apart only by view id.
        sizeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        positionButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
    }

    public void refreshLogo() {
        // Called once from onCreate and again from w after each color pick, so stamp changes show
        // up on the preview without reopening the screen.
        ShotOnStamper.applyStamp(this, logoLayout, true, previewButton);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previewAd.destroy();
        saveAd.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Each branch except Save first recolors the toolbar; Preview tints all six other icons
        // img_unselect and leaves its own icon as it is.
        int id = v.getId();
        if (id == R.id.ivPreview) {
            // Hiding the panel keeps its last child views, which are only replaced when another
            // panel button is tapped.
            optionsPanel.setVisibility(View.GONE);
            tintIcon(deleteButton, R.color.img_unselect);
            tintIcon(fontButton, R.color.img_unselect);
            tintIcon(positionButton, R.color.img_unselect);
            tintIcon(colorButton, R.color.img_unselect);
            tintIcon(sizeButton, R.color.img_unselect);
            tintIcon(saveButton, R.color.img_unselect);
        } else if (id == R.id.ivSize) {
            tintIcon(sizeButton, R.color.colorAccent);
            tintIcon(fontButton, R.color.img_unselect);
            tintIcon(deleteButton, R.color.img_unselect);
            tintIcon(positionButton, R.color.img_unselect);
            tintIcon(colorButton, R.color.img_unselect);
            tintIcon(saveButton, R.color.img_unselect);
            // The animation is reloaded on every tap. removeAllViews then empties the panel so
            // that only one sub-panel, here the size list, is inside it at a time.
            slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
            optionsPanel.startAnimation(slideInAnimation);
            optionsPanel.setVisibility(View.VISIBLE);
            optionsPanel.removeAllViews();

            // With a null parent the inflater ignores the layout_ attributes on the root of
            // size_preview; the panel applies its own defaults when addView runs.
            View sizePanel = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.size_preview, null);
            ListView listView = sizePanel.findViewById(R.id.lvSize);
            listView.setAdapter(new SizeListAdapter(this));
            listView.setOnItemClickListener(new SizeItemClickListener(this));
            optionsPanel.addView(sizePanel);
        } else if (id == R.id.ivColor) {
            tintIcon(colorButton, R.color.colorAccent);
            tintIcon(deleteButton, R.color.img_unselect);
            tintIcon(fontButton, R.color.img_unselect);
            tintIcon(positionButton, R.color.img_unselect);
            tintIcon(sizeButton, R.color.img_unselect);
            tintIcon(saveButton, R.color.img_unselect);
            // configure the color picker dialog and show it
            f_2.j builder = f_2.x0();
            builder.e = 0;
            builder.j = true;
            builder.i = false;
            builder.a = R.string.choose_color;
            builder.h = 5;
            // The picker starts from the stored color, or white when none has been saved; w() writes
            // back to the same "color" key.
            builder.g = PreferenceManager.getDefaultSharedPreferences(this).getInt("color", Color.WHITE);
            // i was set false at 161; this later assignment wins, so i is true when a() builds the
            // dialog.
            builder.i = true;
            // The dialog is shown with the tag "color-picker-dialog" through the manager returned
            // by y().
            builder.a().s0(y(), "color-picker-dialog");
        } else if (id == R.id.ivFont) {
            tintIcon(fontButton, R.color.colorAccent);
            tintIcon(deleteButton, R.color.img_unselect);
            tintIcon(positionButton, R.color.img_unselect);
            tintIcon(colorButton, R.color.img_unselect);
            tintIcon(sizeButton, R.color.img_unselect);
            tintIcon(saveButton, R.color.img_unselect);
            slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
            optionsPanel.startAnimation(slideInAnimation);
            optionsPanel.setVisibility(View.VISIBLE);
            optionsPanel.removeAllViews();
            View fontPanel = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.preview_font, null);
            ListView fontList = fontPanel.findViewById(R.id.lv_previewFont);
            fontList.setAdapter(new FontListAdapter(this));
            fontList.setOnItemClickListener(new FontItemClickListener(this));
            optionsPanel.addView(fontPanel);
        } else if (id == R.id.ivDelete) {
            tintIcon(deleteButton, R.color.colorAccent);
            tintIcon(fontButton, R.color.img_unselect);
            tintIcon(positionButton, R.color.img_unselect);
            tintIcon(colorButton, R.color.img_unselect);
            tintIcon(sizeButton, R.color.img_unselect);
            tintIcon(saveButton, R.color.img_unselect);
            // Leaves the screen without writing anything, so nothing is saved.
            finish();
        }
        else if (id == R.id.ivPosition) {
            tintIcon(positionButton, R.color.colorAccent);
            tintIcon(deleteButton, R.color.img_unselect);
            tintIcon(fontButton, R.color.img_unselect);
            tintIcon(colorButton, R.color.img_unselect);
            tintIcon(sizeButton, R.color.img_unselect);
            tintIcon(saveButton, R.color.img_unselect);
            optionsPanel.removeAllViews();
            slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
            optionsPanel.startAnimation(slideInAnimation);
            optionsPanel.setVisibility(View.VISIBLE);
            optionsPanel.removeAllViews();
            View positionPanel = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.position_preview, null);
            ImageView topLeft = positionPanel.findViewById(R.id.ivTopLeft);
            ImageView topRight = positionPanel.findViewById(R.id.ivTopRight);
            ImageView bottomLeft = positionPanel.findViewById(R.id.ivBottomLeft);
            ImageView bottomRight = positionPanel.findViewById(R.id.ivBottomRight);
            // Each corner icon gets its own listener holding this activity, and the four are built
            // fresh every time the position panel opens.
            topLeft.setOnClickListener(new TopLeftClickListener(this));
            topRight.setOnClickListener(new TopRightClickListener(this));
            bottomLeft.setOnClickListener(new BottomLeftClickListener(this));
            bottomRight.setOnClickListener(new BottomRightClickListener(this));
            optionsPanel.addView(positionPanel);
        } else if (id == R.id.ivSave) {
            // The ad is shown only when it has finished loading; the save continues below either
            // way.
            if (saveAd.isAdLoaded()) {
                saveAd.show();
            }

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait");
            // Not cancelable, so the user cannot dismiss it while the file is being written; only
            // the success or failure branch below closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // write the stamped photo in the background after a short delay
            Handler handler = new Handler();
            // Runs on the main thread after 3000 ms and only starts a worker thread, keeping JPEG
            // encoding and file I/O off the UI thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The name uses the current epoch millis, so a time of 123456789 gives
                            // /ShotOn/SO123456789.jpg under the external storage root; two saves
                            // in the same millisecond would share one name.
                            File imageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ShotOn/SO" + System.currentTimeMillis() + ".jpg");
                            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                                // Quality 80 on Bitmap's 0–100 scale trades some detail for a
                                // smaller file.
                                ShotOnApp.photoBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                                outputStream.flush();
                                outputStream.close();

                                // Registers the new file with the media store so that gallery apps
                                // list it; no completion callback is needed, so both trailing
                                // arguments are null.
                                MediaScannerConnection.scanFile(PreviewActivity.this, new String[]{imageFile.getAbsolutePath()}, null, null);

                                // The Toast, finish and dismiss all touch UI objects, so they are
                                // posted back to the main thread.
                                PreviewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PreviewActivity.this, "Photo Saved Successfully.", Toast.LENGTH_LONG).show();
                                        PreviewActivity.this.finish();
                                        progressDialog.dismiss();

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The dialog goes and the failure is shown, so Save can be tapped
                                // again.
                                PreviewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        Toast.makeText(PreviewActivity.this, "Photo could not be saved.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    }).start();
                }
            }, 3000);

        }
    }


    @Override
    public void w(int dialogId, int color) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("color", color).apply();
        refreshLogo();
    }

    @Override
    public void u(int dialogId) {
    }

    @Override
    public void onBackPressed() {
        if (optionsPanel.getVisibility() == View.VISIBLE) {
            optionsPanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}

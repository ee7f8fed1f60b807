/*
 * Stamps the single image named by the "path" extra and saves it as JPEG under ShotOn with the
 * same file name, then finishes. onCreate checks the path and draws the stamp into logoLayout. It
 * then runs decode, EXIF rotation, overlay and write on a new thread, which posts a toast and
 * finish() to the UI thread. stampSuccess carries the worker's result into that posted runnable.
 */
package com.RalvaLin.io.ShotOnPhotoStamp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.a.a.a.stamp.ShotOnStamper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogoActivity extends Activity {
    /**
     * Written by the worker and read in the posted runnable. The worker sets it in both the try
     * and the catch before posting.
     */
    public boolean stampSuccess = true;
    public LinearLayout logoLayout;
    public String imagePath;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_creater);
        logoLayout = findViewById(R.id.llLogo);
        try {
            imagePath = getIntent().getStringExtra("path");
            // A missing or empty path finishes at once, with no stamp, thread or toast.
            if (imagePath == null || imagePath.length() == 0) {
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        ShotOnStamper.applyStamp(this, logoLayout, false, null);
        new Thread(() -> {

            // Stored in the shared ShotOnApp.overlayBitmap, the same static that the dashboard's
            // preview path fills, so a run here replaces any bitmap held there.
            ShotOnApp.overlayBitmap = BitmapFactory.decodeFile(imagePath);
            ExifInterface ei = null;
            try {
                ei = new ExifInterface(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Unreadable EXIF counts as undefined and keeps the image as decoded.
            int orientation = ei == null ? ExifInterface.ORIENTATION_UNDEFINED : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch(orientation) {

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
            // Only the input's file name is kept: IMG_1.jpg from any folder is written to
            // ShotOn/IMG_1.jpg on external storage, overwriting any file there. No width check is
            // made, unlike the dashboard.
            File imageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/ShotOn/" + (new File(imagePath).getName()));
            try {
                // An image that can't be decoded fails here, before any file is written, and is
                // reported below.
                Bitmap stampedBitmap = ShotOnStamper.overlayLogo(this, ShotOnApp.overlayBitmap, 0, ShotOnApp.backgroundBitmap);
                final FileOutputStream fos = new FileOutputStream(imageFile);
                stampedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
                // The scan runs only after the stream has been flushed and closed without an
                // exception.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imageFile.getAbsolutePath()}, null, null);
                stampSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
                stampSuccess = false;
            }
            runOnUiThread(() -> {
                if (stampSuccess) {
                    Toast.makeText(this.getBaseContext(), "Image was stamped successfully!", Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(this.getBaseContext(), "stamped Failed!", Toast.LENGTH_LONG).show();
                }
                // The activity finishes on success and on failure, so it lasts for exactly one
                // stamping.
                LogoActivity.this.finish();
            });
        }).start();
    }
    /**
     * Works like DashboardActivity.rotateBitmap: it rotates clockwise by angle with filtering,
     * into a bitmap sized to the rotated bounds.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}

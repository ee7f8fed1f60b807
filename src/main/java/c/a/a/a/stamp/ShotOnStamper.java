/*
 * Builds a photo stamp from the default shared preferences and puts it onto an image. applyStamp
 * fills the stamp view's text lines, typeface, color, logo and sizes, lays the view out and
 * captures it into ShotOnApp.backgroundBitmap. When asked, a worker thread passes that capture to
 * overlayLogo, which draws it onto a copy of ShotOnApp.overlayBitmap at the corner set by the
 * "position" preference. The result goes into ShotOnApp.photoBitmap, and loadStampedImage then
 * shows it in the preview on the UI thread. These steps pass bitmaps through static ShotOnApp
 * fields, so overlayBitmap must be set before an async stamp.
 */
package c.a.a.a.stamp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import b.v.StampOptions;

import c.a.a.a.model.FontStyle;
import c.c.a.c_2;
import c.c.a.g_2;
import c.c.a.h_2;
import c.c.a.l.l.k;
import c.c.a.p.e_2;

import com.RalvaLin.io.ShotOnPhotoStamp.R;
import com.RalvaLin.io.ShotOnPhotoStamp.ShotOnApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ShotOnStamper {


    /**
     * Fills stampView from preferences and renders it into ShotOnApp.backgroundBitmap. It touches
     * views, so call it on the UI thread. With isAsyncStamp, the stamp is also overlaid on
     * ShotOnApp.overlayBitmap off the UI thread, giving ShotOnApp.photoBitmap.
     */
    public static void applyStamp(Activity context, View stampView, boolean isAsyncStamp,
                                  ImageView previewImageView) {


        // Two-digit day, full month name and four-digit year, in the device's default locale
        // because no locale is passed.
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        // The device name falls back to Build.MODEL when the "device" preference has never been
        // stored.
        String shotOnStr = "SHOT ON " + PreferenceManager.getDefaultSharedPreferences(context).getString("device", Build.MODEL);
        // A missing "shotby" key reads as "None" and hides the line; a stored empty string is not
        // "None", so it would show "SHOT BY " with nothing after it.
        boolean hasShotByStr = PreferenceManager.getDefaultSharedPreferences(context).getString("shotby", "None").compareTo("None") != 0;
        // Counts the optional lines under the shot-on text (shot-by, date, time), so it ends
        // between 0 and 3 and later sets the logo size.
        int linesNumber = 0;
        String shotByStr = "";
        if (hasShotByStr) {
            shotByStr = "SHOT BY " + PreferenceManager.getDefaultSharedPreferences(context).getString("shotby", "");
            linesNumber = 1;
        }
        String shotOnDateStr = "";
        boolean isShotOnDate = false;
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("date", false)) {
            // Date and time come from the moment of stamping, not from the photo.
            shotOnDateStr = dateFormat.format(new Date());
            isShotOnDate = true;
        }

        String shotTimeStr = "";
        boolean isShowTime = false;
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("time", false)) {
            Calendar cal = Calendar.getInstance();
            // 12-hour clock with no leading zero and an AM/PM marker, again in the default locale.
            shotTimeStr = new SimpleDateFormat("h:mm a").format(cal.getTime());
            isShowTime = true;
        }

        // The "size" preference indexes StampOptions.sizes, default 1; the same index is read
        // again below for the logo size, so text and logo come from one preset.
        int textSize = StampOptions.sizes.get(PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("size", 1)).textSize;
        int fontTypeFaceInt = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("font", 0);
        FontStyle fontStyle = StampOptions.fonts.get(fontTypeFaceInt);
        // The typeface is loaded from the app assets on every call; createTextPaint loads its own
        // copy from the same "font" preference.
        Typeface fontStyleTypeFace = Typeface.createFromAsset(context.getAssets(), fontStyle.typeFaceName);
        // The text color defaults to white and is reused below to tint the logo.
        int colorText = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("color", Color.WHITE);
        TextView tvShotOn = stampView.findViewById(R.id.tvShotOn);
        tvShotOn.setText(shotOnStr);
        tvShotOn.setTypeface(fontStyleTypeFace);
        // Size is in scale-independent pixels, so the user's font-scale setting also changes the
        // stamp.
        tvShotOn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvShotOn.setTextColor(colorText);

        TextView tvShotBy = stampView.findViewById(R.id.tvShotBy);
        if (hasShotByStr) {
            tvShotBy.setText(shotByStr);
            tvShotBy.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tvShotBy.setTypeface(fontStyleTypeFace);
            tvShotBy.setTextColor(colorText);
            tvShotBy.setVisibility(View.VISIBLE);
        } else
            tvShotBy.setVisibility(View.GONE);

        // The blocks below run in order and overwrite each other. With both date and time on, the
        // text ends as date, two spaces, then time. With neither on, the line is hidden.
        TextView dateTimeView = stampView.findViewById(R.id.tvShotDate);
        if (isShotOnDate) {
            Log.i("helllloooww", "isdate" + isShotOnDate);
            dateTimeView.setText(shotOnDateStr);
            dateTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            dateTimeView.setTypeface(fontStyleTypeFace);
            dateTimeView.setTextColor(colorText);
            dateTimeView.setVisibility(View.VISIBLE);
            ShotOnApp.dateText = shotOnDateStr;
        }
        if (isShowTime) {
            Log.i("helllloooww", "isShowTime" + isShowTime);
            dateTimeView.setText(shotTimeStr);
            dateTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            dateTimeView.setTypeface(fontStyleTypeFace);
            dateTimeView.setTextColor(colorText);
            dateTimeView.setVisibility(View.VISIBLE);
            ShotOnApp.timeText = shotTimeStr;

        }

        if (isShowTime && isShotOnDate) {
            Log.i("helllloooww", "isShowTime  isShotOnDate  " + isShowTime + isShotOnDate);
            dateTimeView.setText(shotOnDateStr + "  " + shotTimeStr);
            dateTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            dateTimeView.setTypeface(fontStyleTypeFace);
            dateTimeView.setTextColor(colorText);
            dateTimeView.setVisibility(View.VISIBLE);
            ShotOnApp.timeText = shotTimeStr;
            ShotOnApp.dateText = shotOnDateStr;
        }
        // Only this branch hides the line; if either flag is set, an earlier block has already
        // made it visible.
        if (!isShotOnDate && !isShowTime)
            dateTimeView.setVisibility(View.GONE);
        // Example: shot-by set, date on and time off gives 1 + 1 = 2, so the logo keeps its full
        // preset size.
        if (isShotOnDate) {
            linesNumber++;
        }
        if (isShowTime) {
            linesNumber++;
        }


        AppCompatImageView logoImageView = stampView.findViewById(R.id.ivLogo);
        // The "logo" preference indexes StampOptions.logos, default 0, and the Integer imageRes is
        // unboxed to an int resource id.
        logoImageView.setImageResource(StampOptions.logos
                .get(PreferenceManager.getDefaultSharedPreferences(context)
                        .getInt("logo", 0)).imageRes);

        logoImageView.setColorFilter(colorText);

        // Worked example: a preset logoSize of 100 becomes 100 - 50 = 50 with no extra lines and
        // 100 - 25 = 75 with one, and stays 100 with two or three; integer division rounds the cut
        // down, so 99 with no lines gives 99 - 49 = 50.
        int logoSize = StampOptions.sizes.get(PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("size", 1)).logoSize;
        // Fewer text lines make the logo smaller.
        if (linesNumber == 0)
            logoSize -= logoSize / 2;
        else if (linesNumber == 1)
            logoSize -= logoSize / 4;
        // The size goes straight into the layout params, so it is in pixels, not dp.
        logoImageView.getLayoutParams().height = logoSize;
        logoImageView.getLayoutParams().width = logoSize;
        // requestLayout only schedules a pass; the explicit measure and layout below apply the new
        // size before the capture.
        logoImageView.requestLayout();
        stampView.setDrawingCacheEnabled(true);
        stampView.buildDrawingCache(true);
        // UNSPECIFIED in both directions lets the view take the size its content asks for, with no
        // parent limit; layout then places it at the origin at that size so the captured bitmap
        // has real dimensions.
        stampView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        stampView.layout(0, 0, stampView.getMeasuredWidth(), stampView.getMeasuredHeight());

        try {
            // If the cache is null, createBitmap throws, the exception is only printed, and
            // backgroundBitmap keeps its previous value.
            ShotOnApp.backgroundBitmap = Bitmap.createBitmap(stampView.getDrawingCache());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        // Without isAsyncStamp the method only refreshes backgroundBitmap and leaves photoBitmap
        // and the preview unchanged.
        if (isAsyncStamp) {
            // Failures here are only printed, and the preview is not refreshed. The UI hop is
            // needed because loadStampedImage works on a view. The worker takes the stamp rendered
            // above on the UI thread and never reads the view itself.
            final Bitmap stamp = ShotOnApp.backgroundBitmap;
            new Thread(() -> {
                try {
                    // Angle 0 means overlayLogo rotates nothing; if overlayBitmap is null, the
                    // copy inside overlayLogo throws and the catch below prints it.
                    ShotOnApp.photoBitmap =
                            ShotOnStamper.overlayLogo(context, ShotOnApp.overlayBitmap, 0, stamp);

                    // photoBitmap is written before this post, so loadStampedImage reads the new
                    // image.
                    context.runOnUiThread(() -> loadStampedImage(context, previewImageView));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }

    }

    /**
     * Draws logo onto a new RGB_565 copy of src after rotating that copy by angle degrees; RGB_565
     * drops any transparency in the photo, and src itself is not changed. The returned bitmap is
     * the rotated one, so its size can differ from src when angle is not a multiple of 180.
     */
    public static Bitmap overlayLogo(Context context, Bitmap src, int angle, Bitmap logo) {
        Bitmap result = src.copy(Bitmap.Config.RGB_565, true);
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        Bitmap rotatedSrc = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, false);
        Canvas canvas = new Canvas(rotatedSrc);

        // Bottom corners get a 10 px margin and top corners none. Example: a 1000x800 canvas and a
        // 200x100 stamp put case 1 at (1000 - 200 - 10, 800 - 100 - 10) = (790, 690).
        int position = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("position", 0);
        // 1 is bottom-right, 2 top-left and 3 top-right; 0 and any other stored value fall to
        // bottom-left.
        switch (position) {
            case 1: {
                canvas.drawBitmap(logo, canvas.getWidth() - logo.getWidth() - 10,
                        canvas.getHeight() - logo.getHeight() - 10, ShotOnStamper.createTextPaint(context));
                break;
            }
            case 2: {
                canvas.drawBitmap(logo, 0, 0, ShotOnStamper.createTextPaint(context));
                break;
            }
            case 3: {
                canvas.drawBitmap(logo, canvas.getWidth() - logo.getWidth(), 0, ShotOnStamper.createTextPaint(context));
                break;
            }
            default: {
                canvas.drawBitmap(logo, 10, canvas.getHeight() - logo.getHeight() - 10, ShotOnStamper.createTextPaint(context));
                break;
            }
        }
        // The caller gets rotatedSrc; result is only the intermediate copy.
        return rotatedSrc;
    }

    /**
     * Tints the drawable with color and renders it at its intrinsic size into an ARGB_8888 bitmap,
     * so transparent areas stay transparent. A drawable with no intrinsic size reports -1, and
     * createBitmap then throws IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableResId, int color) {
        Drawable drawable = context.getResources().getDrawable(drawableResId, null);
        System.out.println("Drawable:::::::" + drawable);

        drawable.setTint(color);

        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the bitmap before draw; with empty bounds the drawable would paint
        // nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a white, anti-aliased, centered paint with a 2 px black shadow and the chosen font.
     * Text size is the font's scale in dp turned into pixels and rounded: scale 20 at density 2.75
     * gives 55 + 0.5 = 55.5, cast down to 55.
     */
    public static Paint createTextPaint(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        int fontTypeFaceInt = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("font", 0);
        FontStyle fontStyle = StampOptions.fonts.get(fontTypeFaceInt);
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontStyle.typeFaceName));
        paint.setShadowLayer(2, 0, 0, Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize((int) (fontStyle.scale * context.getResources().getDisplayMetrics().density + 0.5f));
        return paint;
    }

    /**
     * Reached from applyStamp's worker through runOnUiThread once ShotOnApp.photoBitmap has been
     * set.
     */
    public static void loadStampedImage(Activity context, ImageView imageView) {
        StampOptions.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null " +
                        "(which usually occurs when getActivity() is called before the Fragment is attached or after the " +
                        "Fragment is destroyed).");

        h_2 requestManager = c_2.b(context).h.a(context);
        // The bitmap is read when this runs on the UI thread, so if several workers have finished,
        // the preview shows the most recent photoBitmap.
        Bitmap bitmap = ShotOnApp.photoBitmap;
        if (requestManager == null) {
            // throw null raises a NullPointerException, so a missing request manager ends the call
            // here.
            throw null;
        } else {
            g_2 request = new g_2(requestManager.a, requestManager, Drawable.class, requestManager.b_4);
            // The request takes the bitmap read above; the chain on the last line is the only
            // place imageView is used.
            request.H = bitmap;
            request.K = true;
            request.a(e_2.s(k.a)).w(imageView);
        }
    }
}

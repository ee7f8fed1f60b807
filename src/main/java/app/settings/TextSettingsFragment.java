/*
 * Settings screen for a photo stamp that shows the stored color, position, font, size and
 * preview/date/time choices and lets the user change each one. Values live in the default
 * SharedPreferences under the keys color, position, font, size, preview, date and time. Dialogs
 * and row taps write a key, and the matching view is then redrawn from what was written. The
 * position, font and size dialogs pass the tapped row to separate listener classes, which hold
 * this fragment and call back into its public views and updatePreview. updatePreview forwards each
 * change to PreviewActivity or DashboardActivity, depending on previewMode. The fragment also
 * requests a native ad once its view exists, and fills an ad layout when the listener reports that
 * same ad as loaded.
 */
package app.settings;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import b.k.a.a_2;
import b.v.StampOptions;

import c.h.a.a.f_2;

import c.a.a.a.stamp.ShotOnStamper;
import app.photo.stamp.core.adapter.FontListAdapter;
import app.photo.stamp.core.adapter.PositionListAdapter;
import app.photo.stamp.core.adapter.SizeListAdapter;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.PreviewActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.R;
import com.RalvaLin.io.ShotOnPhotoStamp.widget.ComfortaaTextView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

public class TextSettingsFragment extends Fragment implements c.h.a.a.g_2 {

    /**
     * These views are bound in onViewCreated and stay null until then. They are public because
     * PositionDialogListener, FontDialogListener and SizeDialogListener write to positionImage,
     * fontText and sizeText directly.
     */
    public LinearLayoutCompat colorLayout, positionLayout, fontLayout, sizeLayout, previewLayout, dateLayout, timeLayout;
    public ImageView colorImage;
    public AppCompatImageView positionImage;
    public AppCompatTextView fontText;
    public ComfortaaTextView sizeText;
    public SwitchCompat previewSwitch, dateSwitch, timeSwitch;
    /**
     * Set in H from i_2's isPreview flag, which is false when absent. When true, updatePreview
     * targets PreviewActivity; when false, it targets DashboardActivity.
     */
    public boolean previewMode = false;

    /**
     * Every log line in AdLoadListener uses this tag.
     */
    public String logTag = "TextSetting";
    /**
     * Held so that AdLoadListener can check, by identity, that a loaded ad is the one this
     * fragment requested. It is replaced each time onViewCreated runs.
     */
    public NativeAd nativeAd;
    /**
     * adContainer receives the layout inflated by populateUnifiedNativeAdView, which stores that
     * layout in adView.
     */
    public NativeAdLayout adContainer;
    public LinearLayout adView;

    public TextSettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Because null is passed as the parent, the layout's root is not attached here and its layout_
     * attributes have no parent to resolve against. The returned view is added by the fragment
     * framework.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_text_settings, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        colorLayout = view.findViewById(R.id.llColor);
        colorImage = view.findViewById(R.id.ivColor);
        positionLayout = view.findViewById(R.id.llPosition);
        positionImage = view.findViewById(R.id.ivPosition);
        fontLayout = view.findViewById(R.id.llFont);
        fontText = view.findViewById(R.id.tvFont);
        sizeLayout = view.findViewById(R.id.llSize);
        sizeText = view.findViewById(R.id.tvSize);
        previewLayout = view.findViewById(R.id.llShowPreview);
        previewSwitch = view.findViewById(R.id.swShowPreview);
        dateLayout = view.findViewById(R.id.llShowDate);
        dateSwitch = view.findViewById(R.id.swShowDate);
        timeLayout = view.findViewById(R.id.llShowTime);
        timeSwitch = view.findViewById(R.id.swShowTime);

        // nativeAd is assigned before loadAd is called. By the time AdLoadListener.onAdLoaded
        // fires, the field already holds the ad it compares against.
        adContainer = view.findViewById(R.id.native_ad_container);
        nativeAd = new NativeAd(o(), o().getResources().getString(R.string.adview_fb_text_id));
        AdLoadListener nativeAdListener = new AdLoadListener(TextSettingsFragment.this);
        AdSettings.addTestDevice(o().getResources().getString(R.string.testing_device));
        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Reads previewMode, fills the views from preferences and wires the row click handlers. It
     * dereferences the views bound in onViewCreated, so it must run after that; otherwise
     * colorLayout and the other views are still null.
     */
    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
        previewMode = i_2.getBoolean("isPreview", false);
        refreshSettings();

        // Builds the color picker with the builder's g seeded from the stored color (white when
        // none is stored), sets this fragment as j0 on the result, and adds it in a new a_2
        // transaction tagged colorpicker.
        colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f_2.j colorPickerDialogBuilder
                        = f_2.x0();
                colorPickerDialogBuilder.e = 0;
                colorPickerDialogBuilder.j = true;
                colorPickerDialogBuilder.a = R.string.choose_color;
                colorPickerDialogBuilder.h = 5;
                colorPickerDialogBuilder.i = false;
                colorPickerDialogBuilder.g = PreferenceManager.getDefaultSharedPreferences(o()).getInt("color", Color.WHITE);
                colorPickerDialogBuilder.i = true;
                f_2 colorPickerDialog = colorPickerDialogBuilder.a();
                colorPickerDialog.j0 = TextSettingsFragment.this;
                // Show the dialog by adding it in a new transaction
                colorPickerDialog.h0 = false;
                colorPickerDialog.i0 = true;
                a_2 transaction = new a_2(t);
                transaction.g(0, colorPickerDialog, "colorpicker", 1);
                if (transaction.i) {
                    throw new IllegalStateException("This transaction is already being added to the back stack");
                }
                transaction.a.V(transaction, false);
            }
        });

        // Shows a list dialog of positions, where PositionListAdapter supplies the rows.
        // PositionDialogListener receives the tapped row index, stores it under position and
        // redraws positionImage. A new builder, adapter and listener are made on every tap.
        positionLayout.setOnClickListener(view -> {
            b.a.k.g_2.a_2 builder = new b.a.k.g_2.a_2(o());
            builder.a.c = R.drawable.ic_alignment;
            builder.a.f = "Select Stamp Position";
            ListAdapter adapter = new PositionListAdapter(o());
            DialogInterface.OnClickListener listener = new PositionDialogListener(TextSettingsFragment.this);
            builder.a.s = adapter;
            builder.a.t = listener;
            b.a.k.g_2 alertDialog = builder.a();
            alertDialog.show();
        });

        // Follows the same pattern for fonts: FontDialogListener stores the row index under font
        // and reloads fontText's typeface from assets.
        fontLayout.setOnClickListener(view -> {
            b.a.k.g_2.a_2 builder = new b.a.k.g_2.a_2(o());
            builder.a.c = R.drawable.ic_font;
            builder.a.f = "Select Font";
            ListAdapter adapter = new FontListAdapter(o());
            DialogInterface.OnClickListener listener = new FontDialogListener(TextSettingsFragment.this);
            builder.a.s = adapter;
            builder.a.t = listener;
            b.a.k.g_2 alertDialog = builder.a();
            alertDialog.show();
        });

        // Follows the same pattern for sizes: SizeDialogListener stores the row index under size,
        // and its default of 1 matches refreshSettings.
        sizeLayout.setOnClickListener(view -> {
            b.a.k.g_2.a_2 builder = new b.a.k.g_2.a_2(o());
            builder.a.c = R.drawable.ic_text_size;
            builder.a.f = "Select Size";
            ListAdapter adapter = new SizeListAdapter(o());
            DialogInterface.OnClickListener listener = new SizeDialogListener(TextSettingsFragment.this);
            builder.a.s = adapter;
            builder.a.t = listener;
            b.a.k.g_2 alertDialog = builder.a();
            alertDialog.show();
        });

        // Flips the stored preview flag, treating a missing value as true, so the first tap with
        // nothing stored writes false and unchecks the switch. The switch is set from the stored
        // value, which apply() has already updated in memory, rather than being toggled itself, so
        // it stays in step with the preference.
        previewLayout.setOnClickListener(view -> {
            PreferenceManager.getDefaultSharedPreferences(o())
                    .edit()
                    .putBoolean("preview", !PreferenceManager.getDefaultSharedPreferences(o()).getBoolean("preview", true))
                    .apply();
            previewSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(o()).getBoolean("preview", true));
        });

        // Flips time in the same way, but a missing value counts as false, so the first tap stores
        // true. updatePreview then passes the change on.
        timeLayout.setOnClickListener(view -> {
            PreferenceManager.getDefaultSharedPreferences(o())
                    .edit()
                    .putBoolean("time", !PreferenceManager.getDefaultSharedPreferences(o()).getBoolean("time", false))
                    .apply();
            timeSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(o()).getBoolean("time", false));

            updatePreview();
        });

        // Date works exactly like the time toggle, with the same false default.
        dateLayout.setOnClickListener(view -> {
            PreferenceManager.getDefaultSharedPreferences(o())
                    .edit()
                    .putBoolean("date", !PreferenceManager.getDefaultSharedPreferences(o()).getBoolean("date", false))
                    .apply();
            dateSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(o()).getBoolean("date", false));

            updatePreview();
        });
    }

    /**
     * Re-reads every setting and redraws its view. The defaults here (white, position 0, font 0,
     * size 1, preview on, date and time off) must match the ones used by the dialog listeners, the
     * toggles and w; otherwise the screen would show one value and store another on the first
     * change. Positions, fonts and sizes are looked up by their stored index in the StampOptions
     * lists.
     */
    public final void refreshSettings() {
        // The color swatch is a bitmap that ShotOnStamper.drawableToBitmap builds from
        // white_circle and the stored color.
        Bitmap colorBitmap = ShotOnStamper.drawableToBitmap(o(), R.drawable.white_circle, PreferenceManager.getDefaultSharedPreferences(o()).getInt("color", Color.WHITE));
        colorImage.setImageBitmap(colorBitmap);
        int resourceId = StampOptions.positions.get(PreferenceManager.getDefaultSharedPreferences(o()).getInt("position", 0)).value;
        positionImage.setImageResource(resourceId);
        int fontId = PreferenceManager.getDefaultSharedPreferences(o()).getInt("font", 0);
        fontText.setText(StampOptions.fonts.get(fontId).name);
        // The font is loaded from assets on every refresh. createFromAsset throws if typeFaceName
        // names no asset.
        Typeface myTypeface = Typeface.createFromAsset(o().getAssets(), StampOptions.fonts.get(fontId).typeFaceName);
        fontText.setTypeface(myTypeface);
        int sizeId = PreferenceManager.getDefaultSharedPreferences(o()).getInt("size", 1);
        sizeText.setText(StampOptions.sizes.get(sizeId).name);
        previewSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(o()).getBoolean("preview", true));
        dateSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(o()).getBoolean("date", false));
        timeSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(o()).getBoolean("time", false));
    }

    /**
     * previewMode picks the target: PreviewActivity.instance.refreshLogo when true,
     * DashboardActivity.instance.animateLogo otherwise. Any exception from the call, such as a
     * NullPointerException when that static instance is null, is printed and swallowed, so a
     * settings change does not crash this screen.
     */
    public final void updatePreview() {
        if(previewMode) {
            try {
                PreviewActivity.instance.refreshLogo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                DashboardActivity.instance.animateLogo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws every view from the stored preferences each time T runs, so the views match the
     * saved values.
     */
    @Override
    public void T() {
        super.T();
        // fontText stays null until onViewCreated binds the views, so the refresh is skipped before
        // that.
        if(fontText != null) refreshSettings();
    }

    /**
     * Stores the color passed in, ignoring the dialog id, then redraws the swatch the same way
     * refreshSettings does and calls updatePreview. The swatch reads the color back from
     * preferences, and because apply() updates the in-memory value at once, that read returns the
     * color just stored.
     */
    @Override
    public void w(int dialog, int color) {
        PreferenceManager.getDefaultSharedPreferences(o()).edit().putInt("color", color).apply();
        Bitmap colorBitmap = ShotOnStamper.drawableToBitmap(o(), R.drawable.white_circle, PreferenceManager.getDefaultSharedPreferences(o()).getInt("color", Color.WHITE));
        colorImage.setImageBitmap(colorBitmap);
        updatePreview();
    }

    /**
     * Has no effect; of the two overrides, only w changes state.
     */
    @Override
    public void u(int dialog) {

    }

    // Called by the ad listener once the native ad has loaded; fills the ad layout with its assets.
    public static void populateUnifiedNativeAdView(TextSettingsFragment fragment, NativeAd nativeAd) {
        // Clears any views registered for this ad before the new layout is registered at the end
        // of this method.
        nativeAd.unregisterView();

        // Setup the ad view's custom layout
        fragment.adView = (LinearLayout) LayoutInflater.from(fragment.o()).inflate(R.layout.native_ad, fragment.adContainer, false);
        // The layout is inflated with attachToRoot false so that adContainer's layout params
        // apply, then added explicitly here. Each call adds one more child to adContainer.
        fragment.adContainer.addView(fragment.adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = fragment.adView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is built for this ad and adContainer. The AdChoices container is
        // emptied first so that only one icon sits at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(fragment.o(), nativeAd, fragment.adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = fragment.adView.findViewById(R.id.native_ad_title);
        // These ids must exist in R.layout.native_ad. For a missing id, findViewById returns null
        // and a setText call below throws; AdLoadListener.onAdLoaded catches and prints that
        // exception.
        MediaView nativeAdMedia = fragment.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = fragment.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = fragment.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = fragment.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = fragment.adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are made clickable; the media view is
        // passed to registerViewForInteraction as a separate argument.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(fragment.adView, nativeAdMedia, clickableViews);

        // The ad layout is shown only after every asset is set and the views are registered.
        fragment.adView.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows a device name kept in default SharedPreferences under the key "device", lets the user
 * change it through a dialog with a one-line text field, and loads a Facebook Audience Network
 * banner. onViewCreated binds deviceText and starts the ad load, and H reads the isPreview flag
 * from i_2, shows the stored name through loadDeviceName and wires the click that opens the
 * dialog. The dialog's Add action goes to saveDeviceName, which stores and shows the name, then
 * asks PreviewActivity or DashboardActivity, chosen by the flag, to redraw its logo. T reloads the
 * name once deviceText is set.
 */
package app.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.PreviewActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.R;
import com.RalvaLin.io.ShotOnPhotoStamp.ShotOnApp;
import com.RalvaLin.io.ShotOnPhotoStamp.widget.ComfortaaTextView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class AppConstants extends Fragment {
    /**
     * Holds the same string that the preference reads and writes below use as their key.
     */
    public static String deviceKey="device";
    /**
     * Assigned in onViewCreated and null until then; loadDeviceName and saveDeviceName dereference
     * it without a check.
     */
    public ComfortaaTextView deviceText;
    public AdView adView;

    // The view exists by now, so the device name and its edit dialog are set up here.
    @Override
    public void H(@Nullable Bundle savedInstanceState) {
        super.H(savedInstanceState);
        // Defaults to false when the key is absent; it is final because the click listener and the
        // Add lambda capture it, and it later picks which activity's logo is refreshed.
        final boolean isPreview = i_2.getBoolean
                ("isPreview", false);
        loadDeviceName();

        deviceText.setOnClickListener(new View.OnClickListener
                () {
            @Override
            public void onClick(View v) {
                final b.a.k.g_2.a_2 builder
                        =new b.a.k.g_2.a_2
                        (o
                                ());
                builder.a.f = "SHOT ON";
                final EditText input =new EditText(o
                        ());
                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                // Margins are in pixels, 20 on each side.
                lp.setMargins(20,20,20,20);
                input.setLayoutParams(lp);
                // the text field is the dialog's content, without custom spacing
                AlertController.b_2 params = builder.a;
                params.v = input;
                params.u = 0;
                params.w = false;

                input.setTypeface(ShotOnApp.fontTypeface);
                input.setTextColor(Color.BLACK);
                input.setHintTextColor(Color.GRAY);
                input.requestFocus();
                // These settings keep the entry to a single line; setMaxEms limits the field's
                // width in ems, not the number of characters typed.
                input.setMaxLines(1);
                input.setSingleLine(true);
                input.setMaxEms(15);
                // The hint shows the stored name; loadDeviceName has already stored a value by the
                // time this click can happen, so the Build.DEVICE fallback shows only if the key
                // is missing.
                input.setHint(PreferenceManager.getDefaultSharedPreferences
                        (o
                                ()).getString
                        ("device",Build.DEVICE));

                // The lambda forwards the field and the captured flag to saveDeviceName.
                DialogInterface.OnClickListener addListener = (dialog, which) ->
                    saveDeviceName(input,isPreview,dialog,which);
                builder.a.i = "Add";
                builder.a.j = addListener;
                builder.a.k = "Cancel";
                // ShotOnCancelListener only cancels the dialog, so Cancel leaves the preference
                // unchanged.
                builder.a.l = new ShotOnCancelListener(AppConstants.this);

                Dialog dialog=builder.a();
                // Asking for the soft keyboard to be visible before show() lets it open as soon as
                // the dialog window gains focus.
                dialog.getWindow().setSoftInputMode
                        (WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout_ attributes are not resolved
        // against container.
        return inflater.inflate(R.layout.fragment_shoton,null);
    }

    @Override
    public void T() {
        super.T();
        // Skips the reload while deviceText is still null, which avoids a NullPointerException
        // inside loadDeviceName.
        if(deviceText!=null)
            loadDeviceName();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceText=view.findViewById(R.id.tvDevice);

        //Ad Load here
        AdSettings.addTestDevice(o
                ().getResources().getString(R.string.testing_device));
        // After the test device named in resources has been registered, the banner is built with
        // the placement ID from resources at the 50dp banner height.
        adView = new AdView(o
                (), o
                ().getResources
                ().getString(R.string.adview_fb_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = view.findViewById(R.id.banner_container);
        // The banner is added to its container before any ad is requested, so a loaded ad can show
        // right away.
        adContainer.addView(adView);
        // Only failures and successful loads are logged; clicks and impressions are ignored. The
        // listener goes into the load config built below.
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("ShotON aderror",adError.getErrorMessage()+"::"+adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.e("ShotOn Ad","Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build());
    }


    /**
     * Trims the typed text before deciding; for example "  Pixel  " becomes "Pixel", and an
     * all-space entry counts as empty.
     */
    public void saveDeviceName(final EditText input, Boolean previewMode, DialogInterface dialog, int which) {
                if(input.getText().toString().trim().length()==0)
                {
                    // An empty entry resets both the label and the preference to Build.DEVICE
                    // rather than keeping the old name.
                    deviceText.setText(Build.DEVICE);
                    // apply() writes asynchronously, so an immediate getString still sees the new
                    // value held in memory.
                    PreferenceManager.getDefaultSharedPreferences
                            (o
                                    ()).edit
                            ().putString("device",Build.DEVICE).apply();
                }
                else
                {
                    deviceText.setText(input.getText().toString().trim());
                    PreferenceManager.getDefaultSharedPreferences
                            (o
                                    ()).edit
                            ().putString("device",input.getText()
                            .toString()
                            .trim()).apply();
                }
                // The static activity instance may be null; the resulting NullPointerException,
                // like any other exception from the refresh, is caught and printed, so the dialog
                // is still dismissed.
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
                dialog.dismiss();
    }

    /**
     * Also called from H and T; it needs deviceText to be set already.
     */
    public final void loadDeviceName() {
        String name=PreferenceManager.getDefaultSharedPreferences
                (o
                        ()).getString("device","");
        // A missing or blank value counts as empty here, while a non-empty value is shown trimmed.
        if(name.trim().length()==0)
        {
            // This fallback is Build.MODEL, while saveDeviceName falls back to Build.DEVICE;
            // storing it means later reads and the dialog hint find a name.
            deviceText.setText(Build.MODEL);
            PreferenceManager.getDefaultSharedPreferences
                    (o
                            ()).edit
                    ().putString("device",Build.MODEL).apply();
        }
        else
            deviceText.setText(name.trim());
    }
}

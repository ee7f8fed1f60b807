/*
 * Handles a tap on the gallery button. It bounces fab_gal, fills an image picker configuration and
 * rejects return modes that only work with single selection. It then starts the picker for a
 * result with request code 553, the same code the camera button uses.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import b.v.StampOptions;

import c.e.a.h.x.a_2;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.R;
import com.esafirm.imagepicker.features.ImagePickerActivity;

import java.util.ArrayList;

public class DashboardGalleryClickListener implements View.OnClickListener {

    public final DashboardActivity activity;

    public DashboardGalleryClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.fab_gal).startAnimation(activity.bounceAnimation);

        c.e.a.h.l config = new c.e.a.h.l();
        config.k = 2;
        config.l = 999;
        config.q = true;
        config.n = false;
        config.e = new ArrayList<>();
        config.c_4 = c.e.a.h.r.e;
        config.d = c.e.a.h.t.NONE;
        config.r = new a_2();
        config.m = R.style.ImagePickerTheme;
        config.j = activity.getResources().getColor(R.color.white);
        // These repeat fields set above, and the later values win: q ends false, k stays 2 and l
        // ends at 10.
        config.q = false;
        config.k = 2;
        config.l = 10;
        // Clears the static pickerLanguage on StampOptions before the picker opens.
        StampOptions.pickerLanguage = null;
        // d was set to NONE above, so this check passes. Changing it to GALLERY_ONLY or ALL would
        // throw here, before any intent is sent.
        c.e.a.h.t returnMode = config.d;
        if (returnMode == c.e.a.h.t.GALLERY_ONLY || returnMode == c.e.a.h.t.ALL) {
            throw new IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!");
        }
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(c.e.a.h.l.class.getSimpleName(), config);
        activity.startActivityForResult(intent, 553);
    }
}

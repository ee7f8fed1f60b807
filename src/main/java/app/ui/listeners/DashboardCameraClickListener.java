/*
 * Handles a tap on the camera button. It bounces fab_cam, builds an image picker configuration and
 * starts the picker for a result with request code 553.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import c.e.a.h.w.a_2;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.R;
import com.esafirm.imagepicker.features.ImagePickerActivity;

public class DashboardCameraClickListener implements View.OnClickListener {

    public final DashboardActivity activity;

    public DashboardCameraClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.fab_cam).startAnimation(activity.bounceAnimation);

        a_2 config = new c.e.a.h.v.a_2();
        config.c_4 = c.e.a.h.r.e;
        config.d = c.e.a.h.t.ALL;
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        // The config travels as an extra keyed by its class's simple name. The gallery button also
        // uses request code 553.
        intent.putExtra(c.e.a.h.v.a_2.class.getSimpleName(), config);
        activity.startActivityForResult(intent, 553);
    }


}

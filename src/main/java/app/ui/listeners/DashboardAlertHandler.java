/*
 * Turns a snapshot into an optional dialog on the dashboard. Method b reads six children: isShow,
 * title, positive, negative, message and url. It builds and shows a two-button dialog only when
 * isShow is true. The positive button opens url in a viewing app, and the negative button only
 * closes the dialog. Errors passed to a are ignored.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import c.g.d.n.a_2;
import c.g.d.n.b_2;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;

public class DashboardAlertHandler implements c.g.d.n.t {

    public final DashboardActivity activity;

    public DashboardAlertHandler(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(a_2 dataSnapshot) {

        // Boolean.TRUE.equals gives false for null as well as FALSE, so a missing value cannot
        // throw on unboxing.
        final boolean isShow = Boolean.TRUE.equals(c.g.d.n.x.z0.o.a_2.b(dataSnapshot.a("isShow").a.c_4.getValue(), Boolean.class));
        final String title = c.g.d.n.x.z0.o.a_2.b(dataSnapshot.a("title").a.c_4.getValue(), String.class);
        final String positive = c.g.d.n.x.z0.o.a_2.b(dataSnapshot.a("positive").a.c_4.getValue(), String.class);
        final String negative = c.g.d.n.x.z0.o.a_2.b(dataSnapshot.a("negative").a.c_4.getValue(), String.class);
        final String message = c.g.d.n.x.z0.o.a_2.b(dataSnapshot.a("message").a.c_4.getValue(), String.class);
        // A null url is caught by the positive button's handler, not here.
        final String url = c.g.d.n.x.z0.o.a_2.b(dataSnapshot.a("url").a.c_4.getValue(), String.class);

        // The dialog appears only when isShow is true; false or missing, the snapshot is ignored.
        if (isShow) {

            b.a.k.g_2.a_2 builder = new b.a.k.g_2.a_2(activity);
            builder.a.f =title;
            builder.a.h = message;

            builder.e(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismissing first closes the dialog even when no app can open the url.
                    dialog.dismiss();
                    // Uri.parse does not validate, so the url text is passed on unchanged. A
                    // missing url, or one that no app can view, opens nothing.
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(browserIntent);
                    } catch (NullPointerException | ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.d(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });



            try {
                // Skipped while the activity is finishing, since the dialog would have no live
                // window. BadTokenException covers a window token that is already invalid.
                if (!activity.isFinishing()){
                    builder.a().show();
                }
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Errors are dropped, so no dialog appears and nothing is logged.
     */
    @Override
    public void a(b_2 error) {

    }

}

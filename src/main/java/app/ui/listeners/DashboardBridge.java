/*
 * Holds a dashboard reference for the a_3 interface and declares no methods of its own.
 */
package app.ui.listeners;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;

public class DashboardBridge implements c.d.a.i.a_2.a_3 {

    public final DashboardActivity activity;

    public DashboardBridge(DashboardActivity activity) {
        this.activity = activity;
    }
}

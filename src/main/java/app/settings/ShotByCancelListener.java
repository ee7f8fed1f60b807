/*
 * Cancels the dialog it receives a click for; the ShotByFragment passed to the constructor is not
 * kept.
 */
package app.settings;

import android.content.DialogInterface;

public class ShotByCancelListener implements DialogInterface.OnClickListener {
    public ShotByCancelListener(ShotByFragment f) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

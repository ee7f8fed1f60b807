/*
 * Cancels the dialog it receives a click for; the AppConstants argument given to the constructor
 * is not kept.
 */
package app.settings;

import android.content.DialogInterface;

public class ShotOnCancelListener implements DialogInterface.OnClickListener {
    public ShotOnCancelListener(AppConstants appConstants) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel
                ();
    }
}

// Stand-in for app-compat's AlertController; only its params holder b_2 is used, which the
// alert dialog builder (b.a.k.g_2.a_2) turns into a dialog.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

public class AlertController {
    public static class b_2 {
        public int c;                              // icon drawable res
        public CharSequence f;                     // title
        public CharSequence h;                     // message
        public CharSequence i;                     // positive button text
        public DialogInterface.OnClickListener j;  // positive button listener
        public CharSequence k;                     // negative button text
        public DialogInterface.OnClickListener l;  // negative button listener
        public ListAdapter s;                      // list rows
        public DialogInterface.OnClickListener t;  // list row listener
        public int u;                              // content layout res, used when v is null
        public View v;                             // content view
        public boolean w;                          // custom view spacing (not applied)
    }
}

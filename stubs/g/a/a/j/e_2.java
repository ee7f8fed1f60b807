// Stand-in for the permission library's helper around an activity (a): asks the framework whether to
// explain, shows the rationale dialog and requests the permissions.
package g.a.a.j;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.Arrays;

import g.a.a.c_2;

public class e_2 {
    public final Activity a;

    private e_2(Activity host) {
        a = host;
    }

    public static e_2 c(Activity host) {
        return new e_2(host);
    }

    public Context b() {
        return a;
    }

    public boolean d(String perm) {
        return a.shouldShowRequestPermissionRationale(perm);
    }

    /** Shows the rationale; positive requests the permissions, negative reports them denied. */
    public void e(String rationale, String positive, String negative, int theme, int requestCode, String... perms) {
        new AlertDialog.Builder(a, Math.max(theme, 0))
                .setMessage(rationale)
                .setPositiveButton(positive, (d, w) -> a(requestCode, perms))
                .setNegativeButton(negative, (d, w) -> {
                    if (a instanceof c_2) ((c_2) a).m(requestCode, Arrays.asList(perms));
                })
                .show();
    }

    public void a(int requestCode, String... perms) {
        a.requestPermissions(perms, requestCode);
    }
}

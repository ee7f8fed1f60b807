// Stand-in for the permission library's entry points: a checks permissions, b dispatches a request's
// results to callbacks and to the method annotated with that request code.
package e.h0.f;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import g.a.a.a_2;
import g.a.a.c_2;

public class f_2 {
    public static boolean a(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void b(int requestCode, String[] perms, int[] results, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < perms.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(perms[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof c_2) {
                if (!granted.isEmpty()) ((c_2) receiver).k(requestCode, granted);
                if (!denied.isEmpty()) ((c_2) receiver).m(requestCode, denied);
            }
            if (!granted.isEmpty() && denied.isEmpty()) runAnnotated(receiver, requestCode);
        }
    }

    /** Invokes the first no-argument method, up the class chain, annotated with requestCode. */
    private static void runAnnotated(Object receiver, int requestCode) {
        for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                a_2 mark = method.getAnnotation(a_2.class);
                if (mark == null || mark.value() != requestCode) continue;
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                // Stops at the first matching method, unlike the real permission library, which
                // keeps scanning the class chain and invokes every method annotated with the
                // request code.
                return;
            }
        }
    }
}

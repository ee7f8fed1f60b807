// Stand-in for the Realtime Database's utilities: URL parsing, asserts, write completions.
package c.g.d.n.x.z0;

import c.g.d.n.x.l;

import com.google.firebase.database.DatabaseException;

public final class m {
    private m() {
    }

    /** Parses "scheme://host/path" into the repo info "scheme://host" and the path. */
    public static g_2 e(String url) {
        int s = url.indexOf("://");
        String rest = s > 0 ? url.substring(s + 3) : "";
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        if (host.isEmpty()) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        return new g_2(url.substring(0, s + 3) + host.toLowerCase(), new l(slash < 0 ? "" : rest.substring(slash)));
    }

    public static void d(boolean cond, String msg) {
        if (!cond) {
            throw new IllegalStateException("hardAssert failed: " + msg);
        }
    }

    /** The completion of a write; the listener (always null from the callers) is not used. */
    public static f_2 i(Object listener) {
        return new f_2();
    }
}

// Stand-in for the Realtime Database's Validation: checks path strings, paths and values to write.
package c.g.d.n.x.z0;

import c.g.d.n.x.l;

import com.google.firebase.database.DatabaseException;

import java.util.List;
import java.util.Map;

public final class n {
    private n() {
    }

    /** Checks a child path string. */
    public static void a(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty() && !okKey(key)) {
                throw new DatabaseException("Invalid Firebase Database path: " + path
                        + ". Paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    /** Checks a path string given from the root, where ".info" may lead. */
    public static void b(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        a(p.startsWith(".info") ? p.substring(5) : p);
    }

    /** Checks a plain value to write: valid keys, and only maps, lists, strings, numbers, booleans. */
    public static void c(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String) || !okKey((String) e.getKey())) {
                    throw new DatabaseException("Invalid key: " + e.getKey()
                            + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                c(e.getValue());
            }
        } else if (value instanceof List) {
            for (Object v : (List<?>) value) {
                c(v);
            }
        } else if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new DatabaseException("Invalid value: " + value);
            }
        } else if (value != null && !(value instanceof String) && !(value instanceof Number)
                && !(value instanceof Boolean)) {
            throw new DatabaseException("Invalid value of type " + value.getClass().getName());
        }
    }

    /** Checks a path that is to be written (so no ".info" and no bad keys). */
    public static void d(l path) {
        for (String key : path.toString().split("/")) {
            if (!key.isEmpty() && !okKey(key)) {
                throw new DatabaseException("Invalid write location: " + path);
            }
        }
    }

    private static boolean okKey(String key) {
        if (key.isEmpty()) {
            return false;
        }
        for (int p = 0; p < key.length(); p++) {
            char ch = key.charAt(p);
            if (".#$[]/".indexOf(ch) >= 0 || ch < 32 || ch == 127) {
                return false;
            }
        }
        return true;
    }
}

// Stand-in for the Realtime Database's ValidationPath: checks a value before it is written at a path.
package c.g.d.n.x;

import c.g.d.n.x.z0.n;
import c.g.d.n.x.z0.o.a_2;

import com.google.firebase.database.DatabaseException;

import java.util.List;
import java.util.Map;

public final class r0 {
    private final l path;

    public r0(l path) {
        this.path = path;
    }

    /** Throws DatabaseException when the object can't be written here (bad keys or values, over 32 levels). */
    public void e(Object obj) {
        Object value = a_2.f(obj);
        n.c(value);
        if (path.k.size() + depth(value) > 32) {
            throw new DatabaseException("Path " + path + " has data nested deeper than 32 levels");
        }
    }

    private static int depth(Object v) {
        int d = 0;
        if (v instanceof Map) {
            for (Object c : ((Map<?, ?>) v).values()) {
                d = Math.max(d, 1 + depth(c));
            }
        } else if (v instanceof List) {
            for (Object c : (List<?>) v) {
                d = Math.max(d, 1 + depth(c));
            }
        }
        return d;
    }
}

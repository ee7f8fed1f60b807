// Stand-in for the Realtime Database's node maker: plain values to immutable nodes (priorities are not kept).
package c.g.b.c.h.a;

import c.g.d.n.x.l;
import c.g.d.n.z.n;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ki {
    private ki() {
    }

    /** The priority node for a write; this database keeps no priorities, so it is the empty node. */
    public static n E0(l path, Object priority) {
        return new n(null);
    }

    /** A node holding a private copy of the value (maps sorted by key; empty maps and nulls drop out). */
    public static n b(Object value, n priority) {
        return new n(copy(value));
    }

    private static Object copy(Object v) {
        if (v instanceof Map) {
            TreeMap<String, Object> m = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object c = copy(e.getValue());
                if (c != null) {
                    m.put(String.valueOf(e.getKey()), c);
                }
            }
            return m.isEmpty() ? null : m;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) {
                out.add(copy(o));
            }
            return out.isEmpty() ? null : out;
        }
        return v;
    }
}

// Stand-in for the Realtime Database's DataSnapshot: the node at a path, with its children.
package c.g.d.n;

import c.g.d.n.z.i;
import c.g.d.n.z.n;

import java.util.Map;

public final class a_2 {
    /** The node; a.c_4.getValue() is its plain value. */
    public final i a;

    public a_2(i node) {
        a = node;
    }

    /** The snapshot of one child (an empty node when there is none). */
    public a_2 a(String child) {
        Object v = a.c_4.getValue();
        return new a_2(new i(new n(v instanceof Map ? ((Map<?, ?>) v).get(child) : null)));
    }
}

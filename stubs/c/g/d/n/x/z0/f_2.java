// Stand-in for the Realtime Database's write-completion pair: a holds the write's task.
package c.g.d.n.x.z0;

import c.g.b.c.m.g_2;

public final class f_2 {
    public final g_2 a = new g_2();
}

// Stand-in for the Realtime Database's Query: a repo, a path and the (default) query params.
package c.g.d.n;

import c.g.d.n.x.a1.j;
import c.g.d.n.x.l;

public class o {
    public final c.g.d.n.x.o a;
    public final l b;
    public final j c_4;

    o(c.g.d.n.x.o repo, l path) {
        a = repo;
        b = path;
        c_4 = j.i;
    }
}

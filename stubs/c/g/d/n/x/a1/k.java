// Stand-in for the Realtime Database's QuerySpec: a path and its query params.
package c.g.d.n.x.a1;

import c.g.d.n.x.l;

public final class k {
    public final l a;
    private final j params;

    public k(l path, j params) {
        a = path;
        this.params = params;
    }

    /** The spec with default params at a path. */
    public static k a(l path) {
        return new k(path, j.i);
    }

    /** Whether the params are the default ones. */
    public boolean b() {
        return params == j.i;
    }
}

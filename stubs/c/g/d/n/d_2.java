// Stand-in for the Realtime Database's DatabaseReference: a repo and a path in it.
package c.g.d.n;

import c.g.d.n.x.l;

public final class d_2 extends o {
    public d_2(c.g.d.n.x.o repo, l path) {
        super(repo, path);
    }
}

// Stand-in for FirebaseDatabase: one database per URL, its repo made on first use.
package c.g.d.n;

public final class g_2 {
    /** The repo; made by a(). */
    public c.g.d.n.x.o c_4;

    /** Makes the repo if it is not made yet. */
    public synchronized void a() {
        if (c_4 == null) {
            c_4 = new c.g.d.n.x.o();
        }
    }
}

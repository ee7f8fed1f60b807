// Stand-in for the Realtime Database's value-event registration: repo, listener and query spec.
package c.g.d.n.x;

import c.g.d.n.x.a1.k;

public final class s0 extends j {
    public final o d;
    public final c.g.d.n.l e;
    public final k f;
    /** Set by the registering code (user-initiated). */
    public boolean c_4;
    /** The registrar that lists it. */
    public w0 b;

    public s0(o repo, c.g.d.n.l listener, k spec) {
        d = repo;
        e = listener;
        f = spec;
    }

    /** Whether it was removed; nothing removes registrations here. */
    public boolean a() {
        return false;
    }
}

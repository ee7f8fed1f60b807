// Stand-in for the Realtime Database's add-listener task: adds a registration to the query's repo.
package c.g.d.n;

import c.g.d.n.x.s0;

public final class n implements Runnable {
    private final o query;
    private final s0 registration;

    public n(o query, s0 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.a(registration);
    }
}

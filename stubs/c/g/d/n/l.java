// Stand-in for the Realtime Database's value-listener wrapper: hands snapshots to the listener.
package c.g.d.n;

public final class l {
    private final t listener;

    public l(o query, t listener) {
        this.listener = listener;
    }

    public void a(a_2 snapshot) {
        listener.b(snapshot);
    }
}

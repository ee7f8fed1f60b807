// Stand-in for the Realtime Database's ValueEventListener.
package c.g.d.n;

public interface t {
    void b(a_2 snapshot);

    void a(b_2 error);
}

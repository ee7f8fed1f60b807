// Stand-in for the Realtime Database's DatabaseError; the in-memory database raises none.
package c.g.d.n;

public final class b_2 {
    private b_2() {
    }
}

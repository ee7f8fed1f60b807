// Stand-in for the Realtime Database's ChildKey: one key of a path.
package c.g.d.n.z;

public final class b_2 {
    private final String key;

    private b_2(String key) {
        this.key = key;
    }

    public static b_2 g(String key) {
        return new b_2(key);
    }

    @Override
    public String toString() {
        return key;
    }
}

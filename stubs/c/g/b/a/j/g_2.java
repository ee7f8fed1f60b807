// Stand-in for the Play services null check (Preconditions).
package c.g.b.a.j;

public final class g_2 {
    private g_2() {
    }

    public static <T> T j(T obj, Object msg) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(msg));
        }
        return obj;
    }
}

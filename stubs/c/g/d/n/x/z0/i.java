// Stand-in for the Realtime Database's push-id maker: 8 characters of time, then 12 of a counter.
package c.g.d.n.x.z0;

public final class i {
    // Ordered as their character codes, so ids sort as they were made.
    private static final String CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastTime;
    private static long count;

    private i() {
    }

    /** A push id from the clock's millis: unique and increasing within the process. */
    public static synchronized String a(long millis) {
        if (millis <= lastTime) {
            millis = lastTime;
            count++;
        } else {
            lastTime = millis;
            count = 0;
        }
        char[] id = new char[20];
        for (int p = 7; p >= 0; p--) {
            id[p] = CHARS.charAt((int) (millis % 64));
            millis /= 64;
        }
        long c = count;
        for (int p = 19; p >= 8; p--) {
            id[p] = CHARS.charAt((int) (c % 64));
            c /= 64;
        }
        return new String(id);
    }
}

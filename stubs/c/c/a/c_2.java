// Stand-in for Glide, the image loader's entry point: one shared instance that hands out request
// managers through h.
package c.c.a;

import android.content.Context;

public class c_2 {
    private static c_2 instance;

    public final Managers h = new Managers();

    public static synchronized c_2 b(Context context) {
        if (instance == null) instance = new c_2();
        return instance;
    }

    /** Gives the request manager for a context. */
    public final class Managers {
        public h_2 a(Context context) {
            return new h_2(c_2.this, context);
        }
    }
}

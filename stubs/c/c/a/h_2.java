// Stand-in for Glide's request manager: the loader (a) and the context (b_4) requests are made for.
package c.c.a;

import android.content.Context;

public class h_2 {
    public final c_2 a;
    public final Context b_4;

    h_2(c_2 glide, Context context) {
        a = glide;
        b_4 = context;
    }
}

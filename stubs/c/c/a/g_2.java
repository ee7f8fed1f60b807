// Stand-in for Glide's request builder: the model (H, set flag K) is put into an ImageView as a
// drawable by w(view).
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import c.c.a.p.e_2;

public class g_2 {
    public Object H;
    public boolean K;
    private final Context context;

    public g_2(c_2 glide, h_2 manager, Class<?> as, Context context) {
        this.context = context;
    }

    /** Applies options; the cache strategy means nothing for an in-memory bitmap. */
    public g_2 a(e_2 options) {
        return this;
    }

    public void w(ImageView view) {
        if (!K) throw new IllegalArgumentException("You must set a model before loading into a view");
        view.setImageDrawable(H == null ? null : new BitmapDrawable(context.getResources(), (Bitmap) H));
    }
}

// Stand-in for the compat resource helper: colours and drawables from the context's resources.
package b.h.f;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static int c(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static Drawable e(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }
}

// Stand-in for the image picker's thumbnail loader: decodes a down-sampled copy of an image file.
package c.e.a.h.x;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.Serializable;

public class a_2 implements Serializable {
    private transient LruCache<String, Bitmap> cache;

    /** A bitmap of about size px on its short side, or null when the file can't be decoded. */
    public Bitmap a(String path, int size) {
        if (cache == null) cache = new LruCache<>(64);
        Bitmap bitmap = cache.get(path);
        if (bitmap != null) return bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) cache.put(path, bitmap);
        return bitmap;
    }
}

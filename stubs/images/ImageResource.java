// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code uses.
package images;

import android.graphics.Bitmap;
import android.util.LruCache;

// an ad image: its url key and expected size, and the bitmap once loaded (kept in the shared cache when cached)
public class ImageResource {
    public static final LruCache memoryCache = new LruCache<String, Bitmap>(30);

    public boolean cached;
    public String key;
    public Bitmap bitmap;
    public int width;
    public int height;
}

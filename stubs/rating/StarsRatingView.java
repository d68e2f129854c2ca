// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package rating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/** Draws a star rating into a bitmap. */
public abstract class StarsRatingView extends View {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int starSize;
    public float starPadding;
    public float rating;
    public Bitmap ratingBitmap;
    public boolean dirty;

    public StarsRatingView(Context context) {
        super(context);
    }

    /** A path of count stars of the given radius, the first centred at offsetX + radius. */
    public abstract Path buildStarsPath(int radius, int offsetX, int count);
}

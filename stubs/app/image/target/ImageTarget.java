// Stand-in for Glide's image view target as the decompiled transitions read it (Glide keeps its view protected): only the member they use.
package app.image.target;

import android.widget.ImageView;

public class ImageTarget {
    public final ImageView imageView;
    public ImageTarget(ImageView imageView) { this.imageView = imageView; }
}

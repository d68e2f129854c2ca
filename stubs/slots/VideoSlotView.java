// Stand-in for an ad SDK's internal video slot view (not served): only the members this app's code calls; the
// stand-in plays no video and only keeps the URI it was given.
package slots;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

public class VideoSlotView extends FrameLayout {
    public boolean loadPending;
    public Uri uri;

    public VideoSlotView(Context context) {
        super(context);
    }

    public void refresh(boolean force) {
        if (force) {
            requestLayout();
        }
    }

    public void loadUri(Uri uri) {
        this.uri = uri;
    }
}

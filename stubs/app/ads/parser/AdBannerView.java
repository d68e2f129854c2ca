// Stand-in for the myTarget SDK's internal banner view (not served): only the view type.
package app.ads.parser;

import android.content.Context;
import android.widget.FrameLayout;

public class AdBannerView extends FrameLayout {
    public AdBannerView(Context context) {
        super(context);
    }
}

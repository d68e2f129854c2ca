// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.content.Context;
import android.widget.FrameLayout;

public class PromoStyleView extends FrameLayout {
    public PromoStyleView(Context context) { super(context); }
}

// Stand-in for the myTarget SDK's internal click-through link handler (not served): only the members this app's
// code uses. The stand-in opens nothing.
package app.ads.parser;

import android.content.Context;
import android.text.TextUtils;

public class AdLoader2 {
    public final AdInfo2 info;
    public final Object target;
    public Object url;
    public Object pendingRequest;

    public AdLoader2(AdInfo2 info, String target) {
        this.info = info;
        this.target = target;
        this.url = target;
    }

    /** True for a non-web link (a store or app deep link), which is handed to an external request. */
    public static boolean isExternalUrl(String link) {
        return !TextUtils.isEmpty(link) && !link.startsWith("http://") && !link.startsWith("https://");
    }

    public boolean isAvailable(Context context) {
        return target != null;
    }

    public void load(Context context) {
        if (context == null || !isAvailable(context)) {
            return;
        }
    }
}

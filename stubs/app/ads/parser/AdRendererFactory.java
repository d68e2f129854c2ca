// Stand-in for the myTarget SDK's internal banner renderer factory (not served): only create(), which has no
// renderer to build and answers null.
package app.ads.parser;

import android.content.Context;

public class AdRendererFactory {
    public static Object create(AdBannerConfig config, int type, Object listener, Context context) {
        return null;
    }
}

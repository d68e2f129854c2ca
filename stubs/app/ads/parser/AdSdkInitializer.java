// Stand-in for the myTarget SDK's internal initializer and stat sender (not served): only the static calls this
// app's code makes. Nothing is initialised and no statistics are sent.
package app.ads.parser;

import android.content.Context;

public final class AdSdkInitializer {
    private static volatile boolean initialized;

    private AdSdkInitializer() {
    }

    public static void initialize(Context context) {
        initialized = context != null;
    }

    public static void initialize(AdConfig2 config, Object params, Object listener, Context context) {
        initialize(context);
    }

    public static void sendStats(Context context, Object stats) {
    }

    public static void sendEvents(Context context, Object events) {
    }

    public static void fireTrackers(Context context, Object trackers) {
    }
}

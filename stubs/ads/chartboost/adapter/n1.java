package ads.chartboost.adapter;

import android.util.Log;

// Stand-in for the Chartboost SDK's internal logger (obfuscated n1, not served): only the member this
// app's code calls.
public final class n1 {
    private n1() {
    }

    /** Logs a warning under tag. */
    public static void x(String tag, String message) {
        Log.w(tag, message);
    }
}

// Stand-in for the Mintegral SDK's internal log helper af (not served): writes to logcat.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class af {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}

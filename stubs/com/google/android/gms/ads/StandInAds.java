// Test switch of the AdMob stand-ins (com.google.android.gms.ads is not served; the real SDK has no such class).
// By default every stand-in load reports "no fill". A test may set fill so that loads report a loaded stand-in ad
// (interstitial, app-open, native, banner), to run the app's show path; a shown full-screen ad stays on screen until
// dismissShown() closes it, as a user would.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    private StandInAds() {}

    /** Whether stand-in loads report a loaded ad (false: "no fill"). */
    public static volatile boolean fill = false;

    /** Answers a load on the next main-thread turn: loaded when fill is set at the time of the call, else failed. */
    public static void answerLoad(Runnable loaded, Runnable failed) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(filled ? loaded : failed);
    }

    /** The callback of the full-screen ad now on screen; null when none is. */
    private static FullScreenContentCallback showing;

    /** How many full-screen ads have been shown. */
    public static int shownCount = 0;

    /** Puts a full-screen ad on screen: the callback hears it shown and its impression. */
    public static void show(FullScreenContentCallback callback) {
        showing = callback;
        shownCount++;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }

    public static boolean isShowing() { return showing != null; }

    /** Closes the full-screen ad on screen; false when none is. */
    public static boolean dismissShown() {
        FullScreenContentCallback callback = showing;
        if (callback == null) return false;
        showing = null;
        callback.onAdDismissedFullScreenContent();
        return true;
    }

    /** Back to the default: no fill, nothing on screen. */
    public static void reset() {
        fill = false;
        showing = null;
        shownCount = 0;
    }
}

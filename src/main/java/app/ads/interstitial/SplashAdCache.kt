package app.ads.interstitial

import android.content.Context

/** Splash ads loaded ahead of the splash screen, keyed by placement. */
class SplashAdCache(context: Context) {
    /**
     * Values may be null, so a key holding null still counts for containsKey while get returns
     * null for both.
     */
    val ads = HashMap<String, Any?>()
}

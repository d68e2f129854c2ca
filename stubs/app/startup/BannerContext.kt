// Stand-in for Lottie's raw-resource helpers in LottieCompositionFactory and LottieAnimationView whose members are
// private in the served Lottie (rawResCacheKey, the cacheComposition field): only what app.startup.CallableTask
// calls. The load itself goes to the served LottieCompositionFactory.fromRawResSync.
package app.startup

import android.content.Context
import android.content.res.Configuration
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult

object BannerContext {
    /** The key Lottie caches a raw resource's composition under: day and night variants apart. */
    @JvmStatic
    fun rawResourceCacheKey(resId: Int, context: Context): String {
        val night = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        return "rawRes" + (if (night) "_night_" else "_day_") + resId
    }

    @JvmStatic
    fun loadRawResource(context: Context, resId: Int, cacheKey: String?): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromRawResSync(context, resId, cacheKey)
}

/** Whether the view caches the compositions it loads (Lottie keeps this flag private; it has only a setter). */
val LottieAnimationView.cacheComposition: Boolean
    get() = LottieAnimationView::class.java.getDeclaredField("cacheComposition")
        .apply { isAccessible = true }.getBoolean(this)

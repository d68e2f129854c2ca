// Stand-in for the myTarget SDK (not served): only the members this app's code calls.
package mediation

import android.content.Context
import banners.PromoBanner
import nativead.NativeAd
import java.lang.ref.WeakReference

/** Mediation engine behind a myTarget native ad. */
open class NativeAdEngine(@JvmField val nativeAd: NativeAd, context: Context?) {
    private val contextRef = WeakReference(context)

    /** The adapter whose callbacks are currently forwarded. */
    @JvmField
    var currentAdapter: Any? = null

    @JvmField
    var banner: PromoBanner? = null

    fun getContext(): Context? = contextRef.get()

    /** Records whether the network answered with an ad; the stand-in has no next network to try. */
    open fun onAdapterResult(config: NetworkConfig, success: Boolean) {
    }
}

package contract

import android.content.Context
import com.veltelix.ads.NativeAdView
import session.AdSessionContext

/** A native ad source: loads its ad, reporting to a session, and binds the loaded ad into a view. */
interface NativeAdBinder {
    /**
     * Returns a binder, so a call can be written as load(...).bind(view).
     */
    fun load(context: Context, callback: AdSessionContext): NativeAdBinder
    fun bind(view: NativeAdView)
}

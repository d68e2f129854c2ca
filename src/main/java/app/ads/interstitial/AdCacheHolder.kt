/*
 * Makes sure the shared AdConfigStore exists when built, and holds an untyped in-memory ad cache
 * map.
 */
package app.ads.interstitial

import adconfig.AdConfigStore
import android.content.Context
import java.util.HashMap

class AdCacheHolder(context: Context) {
    init {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(context)
        }
        checkNotNull(AdConfigStore.instance)
    }

    val adCache: HashMap<Any, Any> = HashMap()
}

package app.ads.interstitial

import adconfig.AdUnitConfig
import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.ArrayList
import kotlin.random.Random

class DelayedLoadJob(
    val delayMillis: Int,
    val ads: ArrayList<AdUnitConfig>,
    val adItem: AdUnitConfig,
    val loader: InterstitialPreloader,
    val activity: Activity,
    val placementKey: String,
    val callback: AdLoadListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(Random.nextLong(1000) + delayMillis)
        // The unit just tried is removed before reloading, so the next loadAds call works on the
        // remaining units only. A random wait of up to a second spreads the retries.
        ads.remove(adItem)
        loader.loadFromUnits(activity, placementKey, ads, callback)
    }
}

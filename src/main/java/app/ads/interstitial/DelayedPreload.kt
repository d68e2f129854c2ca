/*
 * A coroutine body that, after delayMs plus up to 999 ms of random jitter, removes one unit from
 * the ordered list and repeats the native preload with the remaining units, reporting to callback.
 */
package app.ads.interstitial

import adconfig.AdUnit
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nativead.NativeAdLoader
import kotlin.random.Random

class DelayedPreload(
    private val delayMs: Int,
    private val ordered: ArrayList<AdUnit>,
    private val networkable: AdUnit,
    private val repository: NativeAdLoader,
    private val appContext: Context,
    private val placementId: String,
    private val callback: AdLoadListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay((Random.nextInt(1000) + delayMs).toLong())
        // Changes the passed list in place, so the caller sees it shorter; if the unit appears
        // more than once, only its first entry is removed.
        ordered.remove(networkable)
        repository.preload(appContext, placementId, ordered, callback)
    }
}

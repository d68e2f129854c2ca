/*
 * A coroutine body that waits, removes one failed or skipped ad unit from the ordered list, and
 * asks the banner controller to try again with the units that remain.
 */
package app.ads.interstitial

import adconfig.AdUnit
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import banner.BannerCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.random.Random

class DelayedBannerLoad(
    private val delayMs: Int,
    private val ordered: ArrayList<AdUnit>,
    private val networkable: AdUnit,
    private val cache: OpenAdLoader,
    private val activity: FragmentActivity,
    private val primary: String,
    private val backup: String,
    private val rect: ViewGroup,
    private val resultCallback: BannerCallback?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Adds 0 to 999 ms of random jitter to delayMs; for example, delayMs 2000 waits between
        // 2000 and 2999 ms.
        delay((Random.nextInt(1000) + delayMs).toLong())
        // Removes from the caller's own list, since the same ArrayList is held; if the unit
        // appears twice, only the first entry goes.
        ordered.remove(networkable)
        cache.showNativeAd(
            activity, primary, backup, ordered,
            rect, resultCallback
        )
    }
}

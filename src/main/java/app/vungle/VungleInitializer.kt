package app.vungle

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
import com.google.android.gms.ads.RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
import com.vungle.ads.A_2
import com.vungle.ads.VungleAds
import com.vungle.ads.k0_2
import com.vungle.ads.l0_2
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Initializes the Vungle SDK once and propagates the COPPA setting from the
 * Google Mobile Ads request configuration.
 */
object VungleInitializer : A_2 {
  val initializing = AtomicBoolean(false)
  val pendingCallbacks = ArrayList<InitCallback>()

  init {
    VungleAds.setIntegrationName(
      VungleAds.WrapperFramework.admob,
      "7.4.1.0".replace('.', '_')
    )
  }

  @JvmStatic
  fun applyCoppa(tag: Int) {
    // A tag other than TRUE or FALSE leaves the COPPA status as it was.
    when (tag) {
      TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE -> l0_2.setCOPPAStatus(true)
      TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE -> l0_2.setCOPPAStatus(false)
    }
  }

  override fun onSuccess() {
    pendingCallbacks.forEach { it.load() }
    pendingCallbacks.clear()
    // The flag is cleared only after the queue is drained, so a later call (for example after an
    // error) starts a fresh init.
    initializing.set(false)
  }

  override fun onError(vungleError: k0_2) {
    val adError = VungleMediationAdapter.getAdError(vungleError)
    pendingCallbacks.forEach { it.onFailure(adError) }
    pendingCallbacks.clear()
    initializing.set(false)
  }

  fun initialize(appId: String, context: Context, callback: InitCallback) {
    if (VungleAds.isInitialized()) {
      // always good to check if the sdk is initialized
      callback.load()
    } else {
      // Only the first caller starts init. Callers arriving before the result are queued and
      // served by onSuccess or onError.
      if (initializing.getAndSet(true)) {
        pendingCallbacks.add(callback)
      } else {
        val childTag = MobileAds.getRequestConfiguration().tagForChildDirectedTreatment
        applyCoppa(childTag)
        // The first caller's own callback waits in the queue like the others, queued before init
        // so that a result reported at once still serves it.
        pendingCallbacks.add(callback)
        VungleAds.init(context, appId, this)
      }
    }
  }
}

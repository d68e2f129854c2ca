/*
 * Acts as the InitCallback that VungleInitializer runs once the SDK is ready: load builds a Z_2
 * for the placement, gives it to the adapter, then sets the listener, a non-empty user id and
 * starts loading on VungleMediationAdapter.c(adapter); onFailure logs the error and passes it on.
 */
package app.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.Z_2

/** Creates the ad for the placement once the SDK is ready and starts loading it. */
class VungleLoader(
  val adapter: VungleMediationAdapter,
  val context: Context,
  val placementId: String,
) : InitCallback {
  override fun load() {
    val adConfig = VungleMediationAdapter.a(adapter)
    VungleMediationAdapter.f(adapter, Z_2(context, placementId, adConfig))

    VungleMediationAdapter.c(adapter).adListener = adapter
    if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
      VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter))
    }
    VungleMediationAdapter.c(adapter).load(null)
  }

  override fun onFailure(error: AdError) {
    Log.w(VungleMediationAdapter.TAG, error.toString())
    VungleMediationAdapter.b(adapter).onFailure(error)
  }
}

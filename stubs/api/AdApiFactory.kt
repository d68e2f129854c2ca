// Stand-in for the Chartboost SDK's internal factory of its per-type ad APIs (not served): only the members this
// code uses. It builds the stand-in API of the type asked for, which caches and shows nothing.
package api

import core.InterstitialApi
import core.RewardedApi
import core.RewardedType

class AdApiFactory(
    @JvmField val type: Any,
    @JvmField val container: Any?,
    @JvmField val mediationListener: com.google.ads.mediation.chartboost.j_2?
) {
    fun create(): Any = if (type === RewardedType) RewardedApi() else InterstitialApi()
}

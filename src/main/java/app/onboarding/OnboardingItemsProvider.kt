/*
 * Supplies onboarding data for the fragment. Kind 0 returns the current config held in the
 * fragment's state. Any other kind builds the item list. It adds an "advertisement" item only when
 * the ad config has an enabled "native_onboard_full" unit and either that placement or
 * "native_backup" is enabled. In every other case the plain onboarding items are returned.
 */
package app.onboarding

import com.language_onboard.data.model.OnboardingItem
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import adconfig.AdConfigHolder
import adconfig.AdUnitConfig
import app.ads.interstitial.AdsHelper

class OnboardingItemsProvider(
    val target: CommonOnBoardingModuleFragment,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = target
        when (kind) {
            0 -> return target.state.value.config
            else -> {
                // A detached fragment has no activity to read ad settings from, so it gets an
                // empty list and no ad checks run.
                val activity = target.activity ?: return emptyList<OnboardingItem>()
                if (AdConfigHolder.instance == null) {
                    // The shared holder is built from the first activity that needs it and reused
                    // on later calls.
                    AdConfigHolder.instance = AdConfigHolder(activity)
                }
                val store = AdConfigHolder.instance!!
                val response = store.config()
                var isFullNativeConfigured = false
                // A missing config, unit map or unit, or a disabled unit, leaves the flag false
                // and yields the plain item list.
                if (response != null) {
                    val adUnits = response.units
                    if (adUnits != null) {
                        val adUnit = adUnits["native_onboard_full"] as AdUnitConfig?
                        if (adUnit != null && adUnit.enabled) {
                            isFullNativeConfigured = true
                        }
                    }
                }
                val isFullAdsEnabled = AdsHelper.isPlacementEnabled(activity, "native_onboard_full")
                val isBackupEnabled = AdsHelper.isPlacementEnabled(activity, "native_backup")
                val state = target.state
                if (isFullNativeConfigured && (isFullAdsEnabled || isBackupEnabled)) {
                    val result = ArrayList<OnboardingItem>()
                    // Get original onboarding items count before adding advertisement item
                    val originalItemsCount = state.value.config.onboardItems.size
                    result.addAll(state.value.config.onboardItems)
                    // Insert advertisement before the last onboarding item, or at index 1 when there is at most one item
                    val insertIndex = maxOf(1, originalItemsCount - 1)
                    result.add(
                        insertIndex,
                        OnboardingItem(
                            type = "advertisement",
                            nativeAdsLayoutRes = target.onboardingConfig.value.nativeAdsLayoutRes,
                        )
                    )
                    return result
                } else {
                    // This branch returns the state's own list, while the ad branch above returns
                    // a newly built ArrayList.
                    return state.value.config.onboardItems
                }
            }
        }
    }
}

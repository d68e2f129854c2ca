package utils

import adconfig.AdUnitConfig
import android.content.Context
import app.holder.VariantHolder
import banner.BannerCallback
import com.google.android.gms.ads.AdView

/**
 * Builds the ad SDK object for one configured ad unit. Only AdMob units reach it (callers check the
 * network first); the result creates the unit's banner view on request.
 */
object AdSdkFactory {

    /** AdMob banner for one unit id. */
    class AdmobBanner(val unitId: String) {

        /**
         * Creates and starts loading the banner view; [size] is "top"/"bottom" for a collapsible
         * banner or null for the adaptive size. Null when the unit is blocked.
         */
        fun loadAd(callback: BannerCallback, context: Context, size: String?): AdView? =
            // VariantHolder's banner branch reads no preset size (primary) and the unit id (secondary).
            VariantHolder(0, null, unitId).createAdView(callback, context, size)
    }

    /**
     * Only unitId is read from item. Each call builds a new AdmobBanner; nothing is cached.
     */
    @JvmStatic
    fun create(item: AdUnitConfig): AdmobBanner = AdmobBanner(item.unitId)
}

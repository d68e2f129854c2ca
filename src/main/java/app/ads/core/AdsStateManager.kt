package app.ads.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Whether ads are shown, from the user's purchases. Purchases are recorded by the billing flow in the
 * purchase and subscription stores; nothing recorded means ads are on.
 */
class AdsStateManager(private val application: Application) {

    /** One-time purchases, keyed by product id. */
    val purchaseStore: SharedPreferences by lazy {
        // Lazy, so the file is opened on first read, not when the manager is built.
        application.getSharedPreferences("ads_purchases", Context.MODE_PRIVATE)
    }

    /** Active subscriptions, keyed by product id. */
    val subscriptionStore: SharedPreferences by lazy {
        application.getSharedPreferences("ads_subscriptions", Context.MODE_PRIVATE)
    }

    class State(val adsDisabled: Boolean)

    /** Ads are disabled only when a remove-ads purchase or subscription has been recorded. */
    fun currentState(): State {
        val purchased = purchaseStore.getBoolean(KEY_REMOVE_ADS, false)
        val subscribed = subscriptionStore.getBoolean(KEY_REMOVE_ADS, false)
        /**
         * Either store alone disables ads; a missing key reads as false, which keeps ads on.
         */
        return State(purchased || subscribed)
    }

    companion object {
        /**
         * The same key is looked up in both stores.
         */
        const val KEY_REMOVE_ADS = "remove_ads"

        @JvmField
        var instance: AdsStateManager? = null
    }
}

/*
 * Function object that builds one service for the stored context, chosen by kind. It returns a
 * layout inflater, one of several ad loaders or holders, or the AppComponents instance.
 */
package app.coloring.view

import android.content.Context
import android.view.LayoutInflater
import adconfig.AdConfigHolder
import app.ads.interstitial.AdmobRewardedInterstitialLoader
import app.ads.interstitial.AdmobRewardedLoader
import app.ads.interstitial.AppComponents
import app.ads.interstitial.AdCacheHolder
import app.ads.interstitial.BannerLoader
import app.ads.interstitial.InterstitialPreloader

class ServiceFactory(val context: Context, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        val ctx = context
        return when (kind) {
            0 -> {
                LayoutInflater.from(ctx)
            }
            1 -> {
                InterstitialPreloader(ctx)
            }
            2 -> {
                BannerLoader(ctx)
            }
            3 -> {
                AdCacheHolder(ctx)
            }
            4 -> {
                AdmobRewardedLoader(ctx)
            }
            5 -> {
                // A new Provider is made on each call.
                AppComponents.Provider().getInstance(ctx)
            }
            6 -> {
                // Kind 6 also creates the AdConfigHolder singleton on first use. It still returns
                // the AppComponents instance, because also yields its receiver.
                AppComponents.Provider().getInstance(ctx).also {
                    if (AdConfigHolder.instance == null) {
                        AdConfigHolder.instance = AdConfigHolder(ctx)
                    }
                    AdConfigHolder.instance!!
                }
            }
            else -> {
                // Kind 7 and any other unlisted kind land here.
                AdmobRewardedInterstitialLoader(ctx)
            }
        }
    }
}

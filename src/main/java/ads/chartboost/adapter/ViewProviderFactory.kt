/*
 * Stateless singleton that builds a new BannerContext from the ad data, which may be null, and the
 * time source.
 */
package ads.chartboost.adapter

import kotlin.Function3

object ViewProviderFactory : Function3<AdData?, TimeSource, AdHandler, BannerContext?> {
    override fun invoke(ad: AdData?, videoProgress: TimeSource, adHandler: AdHandler): BannerContext {
        return BannerContext(ad, videoProgress)
    }
}

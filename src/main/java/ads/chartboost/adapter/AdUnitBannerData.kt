/*
 * Holds a banner view together with its width and height as integers.
 */
package ads.chartboost.adapter

import android.view.ViewGroup

data class AdUnitBannerData(val bannerView: ViewGroup, val bannerWidth: Int, val bannerHeight: Int)

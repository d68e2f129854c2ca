// Stand-in for the Chartboost SDK's internal banner show starter (not served): only the ad it starts.
package ads.chartboost.starter

class BannerAdStarter(@JvmField val ad: StarterAd)

// Stand-in for the Chartboost SDK's internal interstitial show starter (not served): only the ad it starts.
package ads.chartboost.starter

class InterstitialAdStarter(@JvmField val ad: StarterAd)

// Stand-in for the Chartboost SDK's internal rewarded show starter (not served): only the ad it starts.
package ads.chartboost.starter

class RewardedAdStarter(@JvmField val ad: StarterAd)

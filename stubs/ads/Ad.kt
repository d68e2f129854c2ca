// Stand-in for the Chartboost SDK's public Ad interface (com.chartboost.sdk.ads.Ad, not served): the type only.
package ads

interface Ad

// Stand-in for the Chartboost SDK's internal show/cache status value (not served): a status code and its detail.
package ads.chartboost.status

class AdStatus(@JvmField val code: Int, @JvmField val detail: Int)

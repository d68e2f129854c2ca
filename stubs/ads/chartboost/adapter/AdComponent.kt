// Stand-in for an internal component of the Chartboost SDK (not served): a view component an adapter reports to.
package ads.chartboost.adapter

open class AdComponent

// Stand-in for an internal context holder of the Chartboost SDK (not served): only the members this code uses.
package ads.chartboost.adapter

import android.content.Context

/** Holds the context the SDK's views and bindings are made with. */
open class AdContext(@JvmField val b: Context)

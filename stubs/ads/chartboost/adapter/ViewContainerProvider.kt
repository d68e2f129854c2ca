// Stand-in for an internal provider of the Chartboost SDK (not served): only the members this code uses.
package ads.chartboost.adapter

/** Gives the container an ad's view is placed in (the stand-in has none until one is set). */
open class ViewContainerProvider {
    @JvmField
    var a: Any? = null

    /** The video cache policy's limits (the stand-in's defaults until the config sets them). */
    @JvmField
    var maxBytes: Long = 0L

    @JvmField
    var maxUnits: Int = 0

    @JvmField
    var timeWindow: Long = 0L

    @JvmField
    var timeWindowCellular: Long = 0L

    @JvmField
    var currentTimeWindow: Long = 0L

    @JvmField
    var ttl: Long = 0L
}

// Stand-in for an internal provider of the Chartboost SDK (not served): only the members this code uses.
package ads.chartboost.adapter

/** Gives the container an ad's view is placed in (the stand-in has none until one is set). */
open class ViewContainerProvider {
    @JvmField
    var a: Any? = null
}

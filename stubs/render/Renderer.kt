// Stand-ins for internal renderer option types of the Chartboost SDK (not served): only the members
// app/chartboost/ads/ChartboostLambda uses. Options are kept in delegated properties; the renderer draws nothing.
package render

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A renderer's options; once locked they are not changed again. */
open class RendererOptions {
    @JvmField
    var locked: Boolean = false
}

/** One option's value, bound to the options it belongs to; it is not changed once they are locked. */
class OptionProperty(private var value: Any?, private val options: RendererOptions) : ReadWriteProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (!options.locked) this.value = value
    }
}

/** Changes applied to a copy of options before it is locked. */
object OptionChanges {
    @JvmField
    val DEFAULT: (RendererOptions) -> Unit = {}
}

/** A renderer with its options. */
open class Renderer(@JvmField val options: RendererOptions)

// Stand-ins for the Chartboost SDK's MRAID renderer state and bridge (not served): only the members this code
// reads. No MRAID ad is shown, so there is no renderer and closing does nothing.
package ads.chartboost.adapter

import java.lang.ref.WeakReference

enum class LogLevel { ERROR }

/** Links the fullscreen ad activity to the view controller showing in it. */
open class RendererActivityBridge {
    @JvmField
    var viewControllerRef: WeakReference<Any?>? = null
}

/** An MRAID renderer and the state its ad set. */
open class MraidRenderer {
    @JvmField
    val visibility = MraidState()

    class MraidState {
        @JvmField
        val protocol = Protocol()

        @JvmField
        val expandProperties = ExpandProperties()
    }

    class Protocol {
        @JvmField
        var version: Int = 2
    }

    class ExpandProperties {
        @JvmField
        var enabled: Boolean = false
    }
}

/** The MRAID bridge of a view controller. */
open class MraidBridge {
    open fun close() {
    }
}

// Stand-in for a Media3 DefaultAnalyticsCollector event lambda (not public in the served Media3): only the
// constructor this app's code calls. The decompiled call passes no event data, so the event tells the listener
// nothing.
package app.media

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

class AnalyticsEventFactory(@JvmField val kind: Int) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {
    }
}

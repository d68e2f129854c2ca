/*
 * Builds a helper when invoked: kind 0 gives a FirebaseAnalyticsHolder, any other kind a
 * ScopedContext, both over owner.context.
 */
package analytics

import android.content.Context
import ads.chartboost.adapter.ConfigResponse

class AnalyticsFactory(val owner: ConfigResponse, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> FirebaseAnalyticsHolder(this.owner.context as Context)

            else -> ScopedContext(this.owner.context as Context)
        }
    }
}

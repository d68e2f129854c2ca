// Points the app's name for Koin's Android scope lookup at the served Koin function.
package shared

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

object AndroidScopes {
    /** The Koin scope of an Android component (the root scope unless it has its own). */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun getScope(component: ComponentCallbacks): Scope = component.getKoinScope()
}

/*
 * Keeps an application context plus a value DependencyProvider computes on first access.
 */
package analytics

import android.content.Context
import app.guideline.DependencyProvider

class ScopedContext(val appContext: Context) {

    val lazyValue = lazy(DependencyProvider(this, 15))

}

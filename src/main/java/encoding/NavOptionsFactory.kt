/*
 * Runs the caller's block on a fresh NavOptionsBuilder, then copies its single-top, restore-state
 * and pop-up fields onto the builder's underlying settings before building, so values set in the
 * block take effect.
 */
package encoding

import app.navigation.NavOptionsBuilder
import androidx.navigation.NavOptions

/** Builds NavOptions from an options block, the way `navOptions {}` does. */
object NavOptionsFactory {
    @JvmStatic
    fun create(optionsBuilder: (NavOptionsBuilder) -> Unit): NavOptions {
        val options = NavOptionsBuilder().apply(optionsBuilder)
        val settings = options.builder
        settings.singleTop = options.launchSingleTop
        settings.restoreState = options.restoreState
        settings.popUpToId = options.popUpToId
        settings.popUpToInclusive = options.inclusive
        settings.popUpToSaveState = options.saveState
        return settings.build()
    }
}

package app.ui.lifecycle

import app.navigation.AnimationBuilder

/**
 * The `anim {}` block of a screen change, chosen by [kind]. Kind 0 (and any other) uses the app's
 * page-switch animations, the same four as [navigationAnimation].
 */
class BaseCoroutineView(private val kind: Int) : (AnimationBuilder) -> Unit {
    override fun invoke(builder: AnimationBuilder) {
        // Every kind falls to this branch. enter and exit play going forward; popEnter and popExit
        // play on back.
        when (kind) {
            else -> {
                builder.enter = 2130772021
                builder.exit = 2130772022
                builder.popEnter = 2130772020
                builder.popExit = 2130772023
            }
        }
    }
}

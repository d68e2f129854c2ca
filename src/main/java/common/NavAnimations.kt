package common

import androidx.navigation.AnimBuilder

/**
 * Transition animations of a navigation, chosen by kind; used as navOptions { anim(...) }.
 * Kind 6 (and any other) cross-fades the screens both ways.
 */
class NavAnimations(private val kind: Int) : (AnimBuilder) -> Unit {
    /**
     * Only the else branch exists, so every kind fades; a kind with other animations needs its own
     * branch above else.
     */
    override fun invoke(builder: AnimBuilder) {
        when (kind) {
            else -> {
                builder.enter = android.R.anim.fade_in
                builder.exit = android.R.anim.fade_out
                builder.popEnter = android.R.anim.fade_in
                builder.popExit = android.R.anim.fade_out
            }
        }
    }
}

package ads.preload

import androidx.activity.OnBackPressedCallback

/**
 * System back handler of a fragment: while enabled it runs [action] instead of the default back
 * navigation. [kind] tells the callers apart; every kind runs the action.
 */
class BackPressCallback(private val action: Runnable, val kind: Int) : OnBackPressedCallback(true) {
    /**
     * Built enabled (true), so it takes over back presses as soon as it is registered.
     */
    override fun handleOnBackPressed() {
        action.run()
    }
}

package util

import splash.SplashCallback

/**
 * Completion of the splash flow: running it tells the [callback] that the splash has finished.
 * kind records which step created it.
 */
class CallbackWrapper(
    @JvmField val callback: SplashCallback,
    @JvmField val kind: Int
) : Runnable, () -> Unit {
    /**
     * Whether it is run as a Runnable or invoked as a function, each call ends in exactly one
     * onSplashFinished.
     */
    override fun run() {
        invoke()
    }

    override fun invoke() {
        callback.onSplashFinished()
    }
}

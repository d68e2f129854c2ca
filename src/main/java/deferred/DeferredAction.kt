package deferred

/**
 * Runs a completion later. [kind] 4 is the splash completion: the target is a Runnable or a
 * no-argument function, run once per call.
 */
class DeferredAction(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // A target of any other type, null included, is ignored. kind is not read here.
        when (val completion = target) {
            is Runnable -> completion.run()
            is Function0<*> -> completion.invoke()
        }
    }
}

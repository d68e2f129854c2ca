// Stand-in for a private runnable of the Facebook SDK internals (not public): only the member this
// app's code calls; it has no SDK state to act on, so it does nothing.
package com.facebook.internal

class m {
    companion object {
        @JvmStatic
        fun g(task: m) {}
    }
}

// Stand-in for a private runnable of the Facebook SDK (its obfuscated lambda is not public): only
// the member this app's code calls. It has no SDK state to act on, so it does nothing.
package com.facebook

class e_2 {
    fun a() {}
}

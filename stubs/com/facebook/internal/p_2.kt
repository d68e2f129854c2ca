// Stand-in for a pending Facebook SDK callback (internal, not public): only the members this app's
// code reads: the callback a and the value b it is called with.
package com.facebook.internal

class p_2(@JvmField val a: Callback, @JvmField val b: Any?) {
    fun interface Callback {
        fun d(value: Any?)
    }
}

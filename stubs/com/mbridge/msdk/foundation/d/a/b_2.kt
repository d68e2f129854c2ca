// Stand-in for an internal collection helper bundled in the Mintegral SDK (com.mbridge, not served): only the
// members this app's code calls.
package com.mbridge.msdk.foundation.d.a

object b_2 {
    /** The error for a collection that was expected to be empty: names its first element. */
    @JvmStatic
    fun f(iterator: Iterator<*>): Throwable = IllegalArgumentException("Unexpected element: " + iterator.next())

    /** Null check of an int-valued enum (0 stands for null). */
    @JvmStatic
    fun r(value: Int, name: String) {
        if (value == 0) throw NullPointerException(name)
    }
}

// Stand-in for a Facebook SDK internal value mapper (not public): only the member this app's code
// calls; it hands the value through unchanged.
package com.facebook.internal

object q_2 {
    @JvmStatic
    fun b(value: Any?): Any? = value
}

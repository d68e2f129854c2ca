// Stand-in for a private runnable of Material's time picker (not public): only the member this
// app's code calls; it has no picker state to act on, so it does nothing.
package com.google.android.material.timepicker

class e_2 {
    fun l() {}
}

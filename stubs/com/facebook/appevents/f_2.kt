// Stand-in for the Facebook app-events queue's private flush runnable (not public): only the
// member this app's code calls. The real SDK flushes its own queue, so nothing is done here.
package com.facebook.appevents

object f_2 {
    @JvmStatic
    fun d(reason: n_2) {}
}

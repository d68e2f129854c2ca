// Stand-in for a MyTracker internal task (MyTracker is not served): only the member this app's code
// calls; no tracking is done.
package com.my.tracker.obfuscated

class b0_2 {
    fun a() {}
}

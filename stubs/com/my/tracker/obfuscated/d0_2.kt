// Stand-in for a MyTracker internal task (MyTracker is not served): only the member this app's code
// calls; no tracking is done.
package com.my.tracker.obfuscated

class d0_2 {
    companion object {
        @JvmStatic
        fun a(task: d0_2) {}
    }
}

// Stand-in for an SDK-internal holder (obfuscated y7, not served) whose field b records the time of the
// last failure: only the member this app's code calls.
package Z8

import java.util.concurrent.atomic.AtomicLong

class y7_2 {
    @JvmField
    val b: AtomicLong = AtomicLong()
}

// Stand-in for the Vungle SDK's initialization listener (obfuscated A; not served): only the members this app's
// code calls.
package com.vungle.ads

interface A_2 {
    fun onSuccess()

    fun onError(vungleError: k0_2)
}

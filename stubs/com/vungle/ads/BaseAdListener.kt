// Stand-in for the Vungle SDK's ad listener (not served): only the members this app's code calls.
package com.vungle.ads

interface BaseAdListener {
    fun onAdFailedToLoad(ad: Z_2, error: k0_2)
}

// Stand-in for the Vungle SDK's privacy settings (obfuscated l0; not served): only the members this app's code calls.
package com.vungle.ads

object l0_2 {
    @JvmStatic
    var coppaStatus: Boolean? = null
        private set

    @JvmStatic
    fun setCOPPAStatus(status: Boolean) {
        coppaStatus = status
    }
}

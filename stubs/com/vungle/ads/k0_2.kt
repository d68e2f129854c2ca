// Stand-in for the Vungle SDK's error class (obfuscated k0; not served): only the members this app's code calls.
package com.vungle.ads

open class k0_2(val code: Int, message: String) : Exception(message)

// Stand-in for an internal class of the AppLovin SDK version this app was built with (obfuscated
// ma; served AppLovin 13.1 has no such class): only the members this app's code calls.
package com.applovin.impl

import org.json.JSONObject

open class ma_2 {
    companion object {
        /** The SDK's deferred postback step; the stand-in has no postback to send. */
        @JvmStatic
        fun a(owner: ma_2?, key: String?, target: la_2?, extra: Any?, json: JSONObject?) {}
    }
}

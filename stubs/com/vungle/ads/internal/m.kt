// Stand-in for the Vungle SDK's internal initializer (obfuscated m; not served): only the members
// this app's code calls. It initializes nothing and reports the failure to the callback.
package com.vungle.ads.internal

import android.content.Context
import callbacks.SdkCallback
import com.vungle.ads.A_2

open class m {
    companion object {
        @JvmStatic
        fun c(context: Context?, appId: String?, owner: m?, options: A_2?, callback: SdkCallback?) {
            callback?.onError("Vungle SDK is not available")
        }
    }
}

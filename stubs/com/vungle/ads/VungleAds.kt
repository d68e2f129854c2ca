// Stand-in for the Vungle SDK's entry point (com.vungle.ads, not served): only the members this app's code calls.
// The SDK is absent, so initialization reports an error on the main thread and nothing ever initializes.
package com.vungle.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object VungleAds {
    enum class WrapperFramework { admob }

    @JvmStatic
    fun setIntegrationName(framework: WrapperFramework, version: String) {}

    @JvmStatic
    fun isInitialized(): Boolean = false

    @JvmStatic
    fun init(context: Context, appId: String, listener: A_2) {
        Handler(Looper.getMainLooper()).post { listener.onError(k0_2(3, "Vungle SDK not available")) }
    }
}

// Stand-in for an R8-merged listener class that the app's build placed in AppLovin's package (obfuscated f; the served
// AppLovin SDK has no such class): only what the Chartboost code calls, a Play services success listener that hands
// the result to a function (kind 18).
package com.applovin.impl.sdk.ad

import com.google.android.gms.tasks.OnSuccessListener

class f_2(@JvmField val callback: Any?, @JvmField val kind: Int) : OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (callback as? (Any?) -> Unit)?.invoke(result)
    }
}

package com.veltelix.ads.ads.interf

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Drops every pending callback of [handler] when the observed lifecycle is destroyed. */
class AutoReleaseHandlerObserver(private val handler: Handler) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // A null token removes every pending callback and message of the handler.
        handler.removeCallbacksAndMessages(null)
        // Detaches itself once the release is done.
        owner.lifecycle.removeObserver(this)
    }
}

package app.vungle

import com.google.android.gms.ads.AdError

/** Waits for the Vungle SDK's initialization: [load] once it is ready, [onFailure] when it failed. */
interface InitCallback {
    fun load()

    /**
     * The error is a Google Mobile Ads AdError.
     */
    fun onFailure(error: AdError)
}

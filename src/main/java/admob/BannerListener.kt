package admob

import android.content.Context
import android.util.Log
import banner.BannerCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Ad events of one AdMob banner view: a loaded banner is handed to the callback as its view, and a
 * failed load is reported to the callback.
 */
class BannerListener(
    private val context: Context,
    private val callback: BannerCallback,
    private val adUnitId: String,
    private val view: AdView
) : AdListener() {

    override fun onAdLoaded() {
        Log.d("TAG::", "AdmobBannerAdvertisement $adUnitId loaded")
        // Hands over the same AdView, which only now has content to show.
        callback.onLoaded(view)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("TAG::", "AdmobBannerAdvertisement $adUnitId failed to load: ${error.message}")
        // The callback gets no error details; the message goes only to Logcat.
        callback.onFailed()
    }
}

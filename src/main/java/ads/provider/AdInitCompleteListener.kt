/*
 * Once the Mobile Ads SDK reports that initialization is finished, logs each mediation adapter's
 * name, description and latency, then runs the supplied startup task.
 */
package ads.provider

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import java.lang.Runnable as StartupTask

class AdInitCompleteListener(val callback: StartupTask) : OnInitializationCompleteListener {
    override fun onInitializationComplete(it: InitializationStatus) {
        val statusMap = it.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            val status = statusMap[adapterClass]!!
            Log.d(
                "TAG::", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.description, status.latency
                )
            )
        }
        // Runs only after the logging loop, so the startup work waits for the SDK's completion
        // callback.
        callback.run()
    }
}

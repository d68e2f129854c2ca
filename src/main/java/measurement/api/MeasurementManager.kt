/*
 * Declares an asynchronous measurement API for status queries and source and trigger registration,
 * with each call returning a future. obtain hands out an implementation backed by
 * MeasurementService only when AdServicesVersion reports at least 5.
 */
package measurement.api

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import adservices.AdServicesVersion
import attribution.MeasurementService

abstract class MeasurementManager {

    abstract fun getMeasurementApiStatus(): ListenableFuture<Any>

    abstract fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Any>

    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Any>

    companion object {
        @JvmStatic
        fun obtain(context: Context): MeasurementManagerImpl? {
            // the AdServices extension version is only available from API 30 on
            Log.d("MeasurementManager", "AdServicesInfo.version=" + (if (Build.VERSION.SDK_INT >= 30) AdServicesVersion.version() else 0))
            // Below API 30 the version is treated as 0, so obtain always returns null there and
            // callers must handle a missing manager.
            return if ((if (Build.VERSION.SDK_INT >= 30) AdServicesVersion.version() else 0) >= 5) {
                val service = MeasurementService(context)
                MeasurementManagerImpl(service)
            } else {
                null
            }
        }
    }
}

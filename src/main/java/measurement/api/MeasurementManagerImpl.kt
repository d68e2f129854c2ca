/*
 * Implements the measurement API by running each MeasurementService call inside a coroutine and
 * exposing the outcome as a ListenableFuture. Each overridden method follows the same path: it
 * creates a new scope from DispatcherProvider.io, passes the service call to buildAsync as a
 * block, and wraps the resulting job with CoroutineFutures. The caller gets the future back
 * without waiting for the service, and the service's result or failure arrives through that
 * future.
 */
package measurement.api

import coroutines.CoroutineBuilders
import coroutines.DispatcherProvider
import encoding.CoroutineFutures
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import attribution.MeasurementService
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import android.net.Uri
import android.view.InputEvent

class MeasurementManagerImpl(private val measurementManager: MeasurementService) : MeasurementManager() {

    /**
     * A scope is created on every call rather than held in a field, so no state is shared between
     * calls on this object.
     */
    override fun getMeasurementApiStatus(): ListenableFuture<Any> {
        return CoroutineFutures.asListenableFuture(
            CoroutineBuilders.buildAsync(
                CoroutineBuilders.createScope(DispatcherProvider.io),
                { this@MeasurementManagerImpl.measurementManager.getMeasurementApiStatus() }))
    }

    /**
     * A null inputEvent is passed through to the service unchanged; the service call happens
     * inside the block, after this method has returned the future.
     */
    override fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Any> {
        return CoroutineFutures.asListenableFuture(
            CoroutineBuilders.buildAsync(
                CoroutineBuilders.createScope(DispatcherProvider.io),
                { this@MeasurementManagerImpl.measurementManager.registerSource(attributionSource, inputEvent) }))
    }

    override fun registerTrigger(trigger: Uri): ListenableFuture<Any> {
        return CoroutineFutures.asListenableFuture(
            CoroutineBuilders.buildAsync(
                CoroutineBuilders.createScope(DispatcherProvider.io),
                { this@MeasurementManagerImpl.measurementManager.registerTrigger(trigger) }))
    }

    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Any> = throw NullPointerException()

    fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Any> = throw NullPointerException()

    fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Any> = throw NullPointerException()
}

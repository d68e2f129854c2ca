// Stand-in for the privacy sandbox's internal Deferred.asListenableFuture (androidx.privacysandbox.ads.adservices.java.internal,
// not public): completes the future with the deferred's result or failure.
package encoding

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

object CoroutineFutures {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun asListenableFuture(deferred: Deferred<*>): ListenableFuture<Any> = CallbackToFutureAdapter.getFuture { completer ->
        deferred.invokeOnCompletion { error ->
            if (error != null) completer.setException(error) else completer.set(deferred.getCompleted())
        }
        "Deferred.asListenableFuture"
    }
}

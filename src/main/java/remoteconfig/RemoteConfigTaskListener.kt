package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/** Passes the failure or completion of a remote config task to the fetch handler. */
class RemoteConfigTaskListener(private val handler: RemoteConfigFetcher.FetchHandler) :
    OnFailureListener, OnCompleteListener<Boolean> {

    override fun onFailure(e: Exception) {
        handler.onFailure(e)
    }

    /**
     * Fires after success and failure alike; the task's result is ignored here.
     */
    override fun onComplete(task: Task<Boolean>) {
        handler.onComplete()
    }
}

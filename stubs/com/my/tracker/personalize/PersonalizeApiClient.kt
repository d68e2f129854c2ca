// Stand-in for the MyTracker SDK's PersonalizeApiClient (not served): only the members this app's
// code calls. No request is sent; the listener is told that no response is available.
package com.my.tracker.personalize

import android.os.Handler

open class PersonalizeApiClient {
    fun interface OnCompleteListener {
        fun onComplete(response: Any?, error: String?)
    }

    companion object {
        @JvmStatic
        fun b(
            client: PersonalizeApiClient?,
            url: String?,
            request: PersonalizeRequest?,
            handler: Handler?,
            listener: OnCompleteListener?,
        ) {
            val report = Runnable { listener?.onComplete(null, "MyTracker personalize is not available") }
            if (handler != null) handler.post(report) else report.run()
        }
    }
}

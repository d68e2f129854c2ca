// Stand-in for MyTracker's campaign receiver service (MyTracker is not served): only what this
// app's code uses. It binds nothing and stops itself when asked.
package com.my.tracker.campaign

import android.app.Service
import android.content.Intent
import android.os.IBinder

class CampaignService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** Handles a campaign payload: the stand-in sends nothing and runs the completion at once. */
        @JvmStatic
        fun a(service: CampaignService, payload: String, completion: Runnable) {
            completion.run()
        }
    }
}

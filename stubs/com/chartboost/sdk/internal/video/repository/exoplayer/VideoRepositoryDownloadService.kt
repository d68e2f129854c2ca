// Stand-in for Chartboost's internal video download service (Chartboost not served): a plain Service; the app
// only reads its application context.
package com.chartboost.sdk.internal.video.repository.exoplayer

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class VideoRepositoryDownloadService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}

/*
 * Zero-argument factory whose kind, fixed at construction, picks one of fifteen results, and any
 * kind that is not 0 to 13 yields a new AnalyticsHelper. Most branches build a new object on each
 * call. Kinds 9 and 12 return shared instances instead, and kind 11 returns the current time in
 * milliseconds as a Long.
 */
package app.guideline

import app.ads.interstitial.ConsentUtils
import app.ads2.AppOpenManager
import app.filter.DiffItemCallback
import app.sound.ThumbnailAdapter

import di.AppContainer
import analytics.AnalyticsHelper

import com.veltelix.pirates.team.app.android.data.model.Category
import com.language_onboard.data.model.Language

import android.os.Handler

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import java.util.ArrayList
import java.util.HashMap

class ServiceFactory(kind: Int) : () -> Any {
    val kind: Int

    override fun invoke(): Any =
        when (kind) {
        0 -> GuidelineAdapter(DiffItemCallback(2))
        
        1 -> Category.entries
            
        2 -> ArrayList<Any>()
        
        3 -> listOf(
                *arrayOf(
                    Language.RUSSIA,
                    Language.ITALIA,
                    Language.ROMANIA,
                    Language.VIETNAMESE,
                    Language.NETHERLANDS
                )
            )
        
        // Main.immediate skips re-dispatching when already on the main thread, and SupervisorJob
        // keeps one failed child from cancelling the rest.
        4 -> CoroutineScope(
                Dispatchers.Main.immediate.plus(SupervisorJob())
            )
        
        5 -> ThumbnailAdapter()
        
        6 -> ThumbnailAdapter()
        
        7 -> ConsentUtils()
        
        8 -> HashMap<Any, Any>()
        
        // Throws NullPointerException if AppOpenManager.instance has not been set before this kind
        // is invoked.
        9 -> AppOpenManager.instance!!
        
        // Handler() binds to the calling thread's Looper, so this kind must be invoked on a thread
        // that has one.
        10 -> Handler()
        
        11 -> System.currentTimeMillis()
        
        12 -> FirebaseRemoteConfig.getInstance()
        
        13 -> AppContainer()
        
        else -> AnalyticsHelper()
    }

    init {
        this.kind = kind
    }
}

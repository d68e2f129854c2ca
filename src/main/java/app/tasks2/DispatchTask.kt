/*
 * Packs one timestamped piece of work into a Runnable; taskType picks the branch in run and
 * decides how payload and context are cast. Branches 0 and 1 report a rendered frame for a legacy
 * or a current player. The event always goes to the analytics collector, and it goes to the player
 * listeners only when context is the player's current video output. Branch 2, which the secondary
 * constructor selects, tracks app sessions in the shared SessionTracker state and saves the record
 * to disk. Branches 3 to 7 and every other value pass payload, context and timestamp straight to
 * static helpers.
 */
package app.tasks2

import analytics.RenderedFrameEvent
import android.content.Context
import com.applovin.impl.wq
import com.applovin.impl.yl
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.my.tracker.ads.AdEvent
import com.my.tracker.miniapps.MiniAppEvent
import com.my.tracker.obfuscated.p_2
import core.PlayerHolder
import legacyevents.LegacyListenerAction
import legacyplayer.LegacyPlayerListener
import playerevents.ListenerAction
import records.ActivityTimeRecord
import session.SessionLogger
import session.SessionTracker
import video.LegacyRendererEventDispatcher
import video.RendererEventDispatcher

/**
 * Runs one of several timestamped tasks; [taskType] selects which one and how
 * [payload] and [context] are interpreted.
 */
class DispatchTask(
    val payload: Any?,
    val context: Any?,
    val timestamp: Long,
    val taskType: Int
) : Runnable {

    /**
     * Builds a session-tracking task by reordering the arguments into the primary constructor with
     * taskType fixed at 2.
     */
    constructor(
        timestamp: Long,
        context: Context,
        payload: String?
    ) : this(payload, context, timestamp, 2)

    /**
     * A payload or context of the wrong type makes the cast in its branch throw. The non-null
     * casts in branches 0, 1 and 2 also throw on null.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val dispatcher = payload as LegacyRendererEventDispatcher
                val player = (dispatcher.listener as LegacyPlayerListener).player
                val analyticsCollector = player.analyticsCollector
                val eventTime = analyticsCollector.createReadingEventTime()
                val time = timestamp
                val output = context
                // 26 is the "first frame rendered" event
                analyticsCollector.sendEvent(eventTime, 26, RenderedFrameEvent(eventTime, output, time, 2))
                // Reference equality: listeners hear of the frame only if it was rendered to the
                // output the player uses now.
                if (player.videoOutput === output) {
                    player.listeners.sendEvent(26, LegacyListenerAction(14))
                }
            }
            1 -> {
                val dispatcher = payload as RendererEventDispatcher
                val player = (dispatcher.listener as PlayerHolder).player
                val analyticsCollector = player.analyticsCollector
                val eventTime = analyticsCollector.createReadingEventTime()
                val time = timestamp
                val output = context
                analyticsCollector.sendEvent(eventTime, 26, RenderedFrameEvent(eventTime, output, time, 0))
                if (player.videoOutput === output) {
                    player.listeners.sendEvent(26, ListenerAction(13))
                }
            }
            2 -> {
                val time = timestamp
                val remoteData = payload as String?
                val appContext = context as Context
                // Read before the null check, so a brand-new session never reaches the timeout
                // comparison. A session whose lastEventTime is null only gets the stamp below.
                val lastEventTime = SessionTracker.currentSession?.lastEventTime
                // With no session yet, one is started at this timestamp and activation is logged.
                if (SessionTracker.currentSession == null) {
                    val newActivityTime = ActivityTimeRecord(time, null)
                    SessionTracker.currentSession = newActivityTime
                    val userId = SessionTracker.userId
                    SessionLogger.logActivateApp(appContext, remoteData, userId)
                } else if (lastEventTime != null) {
                    val delta = time - lastEventTime
                    val settings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
                    // Falls back to 60 seconds when no settings are cached, which gives a 60000 ms
                    // limit.
                    val intervalInSeconds = settings?.sessionTimeoutInSeconds ?: 60
                    val limitInMillis = intervalInSeconds * 1000
                    // With a 60000 ms limit, a gap of 75000 ms ends the old session and starts a
                    // new one. A gap of 5000 ms counts as one interruption. A gap of 1000 ms or
                    // less only updates the last event time.
                    if (delta > limitInMillis) {
                        val userId = SessionTracker.userId
                        SessionLogger.logDeactivateApp(remoteData, SessionTracker.currentSession, userId)
                        val userId2 = SessionTracker.userId
                        SessionLogger.logActivateApp(appContext, remoteData, userId2)
                        val newActivityTime = ActivityTimeRecord(time, null)
                        SessionTracker.currentSession = newActivityTime
                    } else if (delta > 1000L) {
                        val record = SessionTracker.currentSession
                        if (record != null) {
                            record.interruptionCount++
                        }
                    }
                }
                // Runs on every path of branch 2, so a new session also gets its lastEventTime
                // stamped and written out.
                val updatedRecord = SessionTracker.currentSession
                updatedRecord?.lastEventTime = time
                val finalRecord = SessionTracker.currentSession
                finalRecord?.writeToDisk()
            }
            3 -> {
                val time2 = timestamp
                com.applovin.impl.tb_2.f(payload as com.applovin.impl.tb_2?, context as Context?, time2)
            }
            4 -> {
                val time = timestamp
                wq.a_2.e(payload as wq.a_2?, context, time)
            }
            5 -> {
                val time = timestamp
                yl.a(payload as com.applovin.impl.yl?, context as Thread?, time)
            }
            6 -> {
                val time = timestamp
                p_2.m(payload as p_2?, context as String?, time)
            }
            7 -> {
                val time = timestamp
                p_2.w(payload as p_2?, context as MiniAppEvent?, time)
            }
            else -> {
                val time = timestamp
                p_2.b(payload as p_2?, context as AdEvent?, time)
            }
        }
    }
}

/*
 * Runs DailyWorker through WorkManager's test driver and checks two things: the notification it
 * posts, and the next run it schedules from a stored two-entry config. Tests set the local hour by
 * switching the JVM's default time zone and restore it afterwards. runWorker starts the app,
 * writes the config to the preferences the worker reads and enqueues one delayed request. It then
 * releases that request with the test driver and polls until the request finishes. It returns the
 * single follow-up request enqueued under DailyWorker's unique work name.
 */
package com.veltelix.pirates.team.app.android

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.veltelix.notification.DailyWorker
import com.veltelix.notification.Notification
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyNotificationTest {
    /**
     * A getter, so the application is fetched per use from the current Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, before localHour changes the zone, so stopDi can
     * put it back for later tests.
     */
    private val savedZone = TimeZone.getDefault()

    // Two notifications: "1" at 9:00 and "2" at 20:30.
    private val config = """{"enable_tracking":true,"notifications":[
        {"id":"1","hour_of_day":9,"min_of_hour":0,"title":"Morning","message":"Morning challenge","show_thumbnail":false},
        {"id":"2","hour_of_day":20,"min_of_hour":30,"title":"Evening","message":"Evening challenge","show_thumbnail":false}]}"""

    /**
     * Installs the WorkManager test instance with a SynchronousExecutor before the activity or
     * worker uses WorkManager.
     */
    @Before
    fun testWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(
        app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())

    @After
    fun stopDi() {
        stopKoin()
        // The default time zone is JVM-wide, so leaving a changed one would shift the clock of
        // every later test.
        TimeZone.setDefault(savedZone)
    }

    /** Moves the local wall clock to about [hour]:xx by picking the time zone. */
    private fun localHour(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset is hour minus the UTC hour, wrapped into -12..+11. Traced with UTC hour 3 and
        // hour 12: (12 - 3 + 36) % 24 - 12 = 9, giving GMT+9. With UTC hour 20: 28 % 24 - 12 = -8,
        // giving GMT-8. Adding 36 keeps the left side non-negative before %.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + "%+d".format((hour - utcHour + 36) % 24 - 12)))
        // Fails the test if the UTC hour changed between the two lines above.
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
    }

    /** Starts the app, stores the config where the worker reads it and runs the worker for [id] through the test driver. */
    private fun runWorker(id: String): WorkInfo {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // commit writes synchronously, so the config is stored before the worker reads it.
        app.getSharedPreferences("PREF_NOTIFICATION_CONFIG", 0).edit().putString("KEY_NOTIFICATION_CONFIG", config).commit()
        val workManager = WorkManager.getInstance(app)
        // Clears any work the activity start enqueued, so the unique work read at the end holds
        // only what this worker enqueues.
        workManager.cancelAllWork()
        val request = OneTimeWorkRequestBuilder<DailyWorker>().setInputData(workDataOf("noti_id" to id))
            .setInitialDelay(1, TimeUnit.HOURS).build()
        // Waits until the enqueue is stored, since the driver below needs the request to exist.
        workManager.enqueue(request).result.get()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(request.id)
        val deadline = System.currentTimeMillis() + 15_000
        // Polls every 100 ms of real time for up to 15 s, until the work is in a finished state.
        while (!workManager.getWorkInfoById(request.id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        // single() fails unless exactly one request exists under that name: the worker's follow-up
        // for the next notification.
        return workManager.getWorkInfosForUniqueWork(DailyWorker::class.java.simpleName).get().single()
    }

    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun worker_postsTheNamedNotification_andEnqueuesTheNextAtItsHour() {
        localHour(12)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val next = runWorker("1")

        val notification = posted().single()
        assertEquals("Morning", shadowOf(notification).contentTitle)
        assertEquals("Morning challenge", shadowOf(notification).contentText)
        // The next one is "2", later today at 20:30.
        assertEquals(WorkInfo.State.ENQUEUED, next.state)
        val at = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + next.initialDelayMillis }
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))
        // Under 9 hours rules out 20:30 on the following day.
        assertTrue(next.initialDelayMillis < TimeUnit.HOURS.toMillis(9))
    }

    @Test
    fun nextRun_afterTheLastHourOfTheDay_isTheFirstOneTomorrow() {
        // At 22:xx no hour is left today, so the next run wraps to the first one tomorrow.
        localHour(22)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val next = runWorker("2")

        assertEquals("Evening", shadowOf(posted().single()).contentTitle)
        val at = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + next.initialDelayMillis }
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, at.get(Calendar.MINUTE))
        // From 22:mm to 9:00 is 11 h minus mm minutes, so the delay falls between 10 and 11 hours
        // for any minute.
        assertTrue(next.initialDelayMillis in TimeUnit.HOURS.toMillis(10)..TimeUnit.HOURS.toMillis(11))
    }

    @Test
    fun nextRun_takesTheEarlierMinuteOfTheSameHour() {
        localHour(12)
        // Both entries are at hour 15, after the local 12:xx, so only the minute decides. 15:10
        // comes before 15:40 even though it is listed second.
        val next = DailyWorker.nextRun(listOf(Notification("late", 15, 40), Notification("early", 15, 10)))
        assertEquals("early", next!!.first.id)
    }

    @Test
    fun withoutThePermission_nothingIsPosted_butTheNextRunIsEnqueued() {
        localHour(12)
        // With the permission denied the worker still succeeds, as runWorker asserts, and still
        // enqueues its follow-up.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val next = runWorker("1")

        assertTrue(posted().isEmpty())
        assertEquals(WorkInfo.State.ENQUEUED, next.state)
    }
}

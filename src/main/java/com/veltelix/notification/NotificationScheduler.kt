package com.veltelix.notification

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.holder.VariantHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

/**
 * Starts the daily notification chain: stores the notification config where [DailyWorker] reads it
 * and enqueues its first run for the next configured time. Each later run schedules the one after.
 */
object NotificationScheduler {

    /** Remote config key of the notification config; without a remote value the bundled asset is used. */
    const val REMOTE_KEY = "notification_config"

    fun start(context: Context) {
        // An empty remote value falls back to the bundled notification_config.json; a failed read
        // gives an empty string.
        val json = FirebaseRemoteConfig.getInstance().getString(REMOTE_KEY).ifEmpty {
            try {
                context.assets.open("$REMOTE_KEY.json").bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        // Blank config: nothing is stored or scheduled.
        if (json.isBlank()) return
        // Invalid JSON returns before storing, so the previously stored config stays.
        val config = try {
            Gson().fromJson(json, NotificationConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The same preferences file the worker reads (PREF_NOTIFICATION_CONFIG).
        val preferences = (VariantHolder(context, 19).secondary as Lazy<*>).value as SharedPreferences
        // The raw JSON is stored, not the parsed object, before any work is enqueued.
        preferences.edit().putString("KEY_NOTIFICATION_CONFIG", json).apply()

        // No next run: the config stays stored but no work is enqueued.
        val (item, delay) = DailyWorker.nextRun(config.notifications) ?: return
        val workRequest = OneTimeWorkRequestBuilder<DailyWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("noti_id" to item.id))
            .addTag("TAG_OUTPUT").build()
        val workManager = WorkManager.getInstance(context)
        // KEEP: a chain that already waits (scheduled by an earlier start or by the worker itself) stays.
        workManager.beginUniqueWork(
            DailyWorker::class.java.simpleName,
            ExistingWorkPolicy.KEEP,
            workRequest,
        ).enqueue()
    }
}

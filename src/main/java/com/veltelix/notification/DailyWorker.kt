/*
 * Runs as a WorkManager job that posts one scheduled notification and then queues its own next
 * run, which forms a daily chain. doWork reads a JSON NotificationConfig from shared preferences
 * and picks the entry whose id came in the input data. It records events, may load a thumbnail,
 * and posts a notification that opens the app's launch activity with the entry's extras. It then
 * asks nextRun for the following entry and its delay, and enqueues another DailyWorker under one
 * unique work name with the same small icon id. If the config is missing or cannot be parsed, or
 * the id has no match, it returns success before scheduling, so the chain stops there.
 */
package com.veltelix.notification

import Z8.drawableToBitmap
import h3.trackEvent
import app.holder.VariantHolder
import com.veltelix.pirates.team.app.android.R

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.bumptech.glide.Glide
import com.google.gson.Gson

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

class DailyWorker constructor(
    ctx: Context,
    params: WorkerParameters,
) : CoroutineWorker(ctx, params) {
    /**
     * Built from the application context and 19; doWork reads its secondary member as a Lazy whose
     * value is the SharedPreferences that hold the config.
     */
    val preferences = VariantHolder(applicationContext, 19)


    override suspend fun doWork(): Result {
        // A blank, missing or malformed config JSON ends the run with Result.success() and
        // enqueues no follow-up work, so this worker does not run again unless something else
        // schedules it.
        val remoteConfig =
            ((preferences.secondary as Lazy<*>).value as SharedPreferences)
                .getString("KEY_NOTIFICATION_CONFIG", null).takeIf { !it.isNullOrBlank() }
                ?.let {
                    try {
                        Gson().fromJson(it, NotificationConfig::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                ?: return Result.success()

        val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Input comes from the previous run or from the first enqueue: noti_id selects the entry,
        // and small_icon_id defaults to -1, which selects the bundled notification icon.
        val notificationId = inputData.getString("noti_id")
        val smallId = inputData.getInt("small_icon_id", -1)
        // A null noti_id never equals an entry id, so it returns here like an unknown id does,
        // before the rescheduling step at the end.
        val notification =
            remoteConfig.notifications.firstOrNull { it.id == notificationId }
                ?: return Result.success()

        // Both events are sent here, before the image load and the permission check, so they go
        // out even if no notification is posted later.
        applicationContext.trackEvent(
            "on_notification_showed",
            mapOf(
                "notification_time" to hourOfDay.toString()
            ),
        )
        applicationContext.trackEvent("noti_send", mapOf("id" to notification.id))


        // Only a thumb_url extra with a non-blank value starts a download. Glide's submit().get()
        // blocks this coroutine until loading finishes, and any exception gives null so posting
        // continues without the picture.
        val bitmap = notification.extra?.takeIf {
            it.containsKey("thumb_url")
        }?.get("thumb_url")?.takeIf { !it.isNullOrBlank() }?.let {
            try {
                Glide.with(applicationContext)
                    .asDrawable()
                    .load(it)
                    .submit()
                    .get()
                    .drawableToBitmap()
            } catch (t: Exception) {
                t.printStackTrace()
                null
            }
        }

        val packageManager = applicationContext.packageManager
        // With no launch activity for this package there is nothing to open, so the run fails
        // without scheduling the next one.
        val intent = packageManager.getLaunchIntentForPackage(applicationContext.packageName)
            ?: return Result.failure()
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        // Extras are copied first, so the three fixed keys below overwrite any extra with the same
        // name; an extra named id, for example, is replaced by the entry id.
        notification.extra?.forEach {
            intent.putExtra(it.key, it.value)
        }
        intent.putExtra("notification_time", hourOfDay.toString())
        intent.putExtra("id", notification.id)
        intent.putExtra("tracking", remoteConfig.enableTracking)

        val title = notification.title
        val message = notification.message
        // The entry id parsed as an Int becomes the PendingIntent request code. Entries with
        // different ids therefore keep separate PendingIntents, and FLAG_UPDATE_CURRENT refreshes
        // the extras when the same id fires again.
        val id = notification.id.toInt()
        val showImage = notification.showThumbnail
        val channelID = "common"


        // Channels exist only from API 26; the channel is created only when missing, and an
        // existing one is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val androidNotificationManager = ContextCompat.getSystemService(
                applicationContext,
                NotificationManager::class.java,
            )

            val notificationChannel =
                androidNotificationManager?.let { it.getNotificationChannel(channelID) }

            if (notificationChannel == null) {
                androidNotificationManager?.createNotificationChannel(
                    NotificationChannel(channelID, channelID, NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }


        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )


        // bg stays null unless show_thumbnail is true; the image is redrawn onto a white canvas of
        // the same size, so transparent areas show as white.
        var bg: Bitmap? = null
        if (showImage) {
            if (bitmap != null) {
                bg = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height,
                    bitmap.config,
                )
                val canvas = Canvas(bg)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null as Paint?)
            } else {
                // With no downloaded thumbnail, the launcher foreground mipmap is looked up by
                // name and drawn in its place.
                val resourceId: Int = applicationContext.resources.getIdentifier(
                    "ic_launcher_foreground",
                    "mipmap",
                    applicationContext.packageName
                )
                if (resourceId > 0) { // 0 mean that resource does not exist
                    val bitmapOriginal =
                        BitmapFactory.decodeResource(applicationContext.resources, resourceId)!!
                    bg = Bitmap.createBitmap(
                        bitmapOriginal.width,
                        bitmapOriginal.height,
                        bitmapOriginal.config,
                    )
                    val canvas = Canvas(bg)
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bitmapOriginal, 0f, 0f, null as Paint?)

                }
            }

        }


        val builder = NotificationCompat.Builder(
            applicationContext,
            channelID,
        ).apply {
            // The -1 default selects the bundled logo; any other value is used as a resource id as
            // given.
            setSmallIcon(
                if (smallId == -1) R.drawable.ic_logo_notification
                else smallId
            )

            // A picture gives BigPictureStyle with the large icon cleared in the expanded view;
            // without one, the message is shown with BigTextStyle. Exceptions during the picture
            // setup are printed, and the style is kept as far as it was set up.
            val bigPictureStyle =
                bg.takeIf { it != null }?.let {
                    // with, not apply: Style has its own member apply(), which would win.
                    with(NotificationCompat.BigPictureStyle()) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                showBigPictureWhenCollapsed(true)
                            }
                            bigPicture(it)
                            bigLargeIcon(null as Bitmap?)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        this
                    }
                } ?: NotificationCompat.BigTextStyle().bigText(message)
            setStyle(bigPictureStyle)
            setContentTitle(
                title
            )
            setContentText(
                message
            )
            setPriority(NotificationCompat.PRIORITY_MAX)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            // The same white-backed image also serves as the large icon in the collapsed row.
            if (bg != null) {
                setLargeIcon(
                    bg
                )
            }
        }
        // The notification is posted only when POST_NOTIFICATIONS reports granted; otherwise this
        // step is skipped, but the next run is still scheduled. The current time in milliseconds,
        // truncated to Int, is the notification id, so each run adds a new notification and does
        // not replace an earlier one.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            notificationManager.notify(
                System.currentTimeMillis().toInt(),
                builder.build()
            )
        }


        // Because of this pause, nextRun reads the clock at least two seconds later. A run that
        // began just before its own minute, such as 08:59:59 for a 09:00 entry, then sees 09:00:01
        // and picks the following entry, not itself.
        delay(2_000)
        val next = nextRun(remoteConfig.notifications)
        if (next != null) {
            val (item, delay) = next
            val data = mapOf<String, Any>(
                "noti_id" to item.id,
                "small_icon_id" to smallId,
            )

            // small_icon_id is forwarded unchanged, so an icon chosen at the first enqueue stays
            // for the whole chain.
            val workRequest = OneTimeWorkRequestBuilder<DailyWorker>()
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setInputData(workDataOf(*data.toList().toTypedArray()))
                .addTag("TAG_OUTPUT").build()

            // Appended under one unique name: this run is still unfinished while it schedules the next,
            // so KEEP would drop the next run and end the daily chain.
            WorkManager.getInstance(applicationContext).beginUniqueWork(
                DailyWorker::class.java.simpleName,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest,
            ).enqueue()
        }
        return Result.success()
    }

    companion object {
        /**
         * The next notification of [notifications] and the delay from now to it: the earliest item
         * later today, otherwise the earliest of the day moved to tomorrow; null when there is none.
         */
        fun nextRun(notifications: List<Notification>): Pair<Notification, Long>? {
            // Schedule the next notification: the first one later today, otherwise the first one tomorrow
            val currentTime = Calendar.getInstance()
            var calendar: Calendar = Calendar.getInstance()

            // Sorting by hour and then minute, with a null minute counted as 0, makes the first
            // match below the earliest remaining time today.
            val sortedItems = notifications.sortedWith(
                compareBy<Notification>({ it.hourOfDay }, { it.minOfHour ?: 0 })
            )
            val nextItem = sortedItems.firstOrNull { item ->

                // Lấy giờ và phút hiện tại
                val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
                val currentMinute = currentTime.get(Calendar.MINUTE)

                // An entry counts as later only if its hour is later, or its hour is the same and
                // its minute strictly greater; an entry at the current minute counts as already
                // passed.
                val hourOfItem = item.hourOfDay
                val minOfItem = item.minOfHour ?: 0
                (hourOfItem == currentHour && minOfItem > currentMinute)
                        ||
                        hourOfItem > currentHour
            } ?: sortedItems.firstOrNull()

            // Example: with entries at 09:00 and 20:30 and the time 14:10:25, it picks 20:30 with
            // a delay of about 6h19m35s. At 21:00 nothing matches, so 09:00 is taken, set for
            // today, found to be before now and moved 24 hours ahead.
            if (nextItem != null) {
                val item = nextItem
                calendar.set(Calendar.HOUR_OF_DAY, item.hourOfDay)
                calendar.set(Calendar.MINUTE, item.minOfHour ?: 0)
                // Only the seconds are zeroed; the milliseconds stay as read from the clock, so
                // they nearly cancel in the difference below.
                calendar.set(Calendar.SECOND, 0)
                if (calendar.before(currentTime)) {
                    // Only an entry whose time today has already passed, which is the fallback to
                    // the day's first entry, is moved to tomorrow.
                    calendar.add(Calendar.HOUR_OF_DAY, 24)
                }
                val delay = calendar.timeInMillis - currentTime.timeInMillis
                Log.d("TAG::", "scheduleWork: ${delay / 1000 / 60} minute")
                return item to delay
            }
            return null
        }
    }
}

/*
 * Gson model for the stored config: the scheduled entries, and a flag passed on as the tracking
 * intent extra.
 */
package com.veltelix.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationConfig(
    @SerializedName("notifications")
    @Expose
    val notifications: List<Notification>,

    @SerializedName("enable_tracking")
    @Expose
    val enableTracking: Boolean = false
)

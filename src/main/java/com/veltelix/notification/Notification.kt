/*
 * Gson model for one config entry: its id, the hour and minute it fires, the title and message
 * shown, whether to show a picture, and the extras copied into the launch intent.
 */
package com.veltelix.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id")
    @Expose
    val id: String,

    @SerializedName("hour_of_day")
    @Expose
    val hourOfDay: Int,

    @SerializedName("min_of_hour")
    @Expose
    val minOfHour: Int? = 0,

    @SerializedName(value = "message")
    @Expose
    val message: String = "",

    @SerializedName(value = "title")
    @Expose
    val title: String = "",

    @SerializedName(value = "show_thumbnail")
    @Expose
    val showThumbnail: Boolean = true,

    @SerializedName(value = "extra")
    @Expose
    val extra: Map<String, String>? = null
)

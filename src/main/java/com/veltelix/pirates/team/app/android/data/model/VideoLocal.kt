package com.veltelix.pirates.team.app.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A video stored on the device. An id of 0 and an empty path are only defaults.
 */
@Parcelize
data class VideoLocal(
    val id: Int = 0,
    val path: String = "",
    val date: Long = 0
) : Parcelable

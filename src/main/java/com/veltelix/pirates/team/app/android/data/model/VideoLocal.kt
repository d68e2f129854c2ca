/*
 * Room entity for table video_local that stores a file path and a Long date. An id of 0 lets Room
 * generate the key on insert.
 */
package com.veltelix.pirates.team.app.android.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "video_local")
data class VideoLocal(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val path: String = "",
    val date: Long = 0
) : Parcelable

/*
 * Wraps an optional Video with an optional native key in one parcelable item.
 */
package com.veltelix.pirates.team.app.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAds(
    val video: Video? = null,
    val nativeKey: String? = null
) : Parcelable {
    /**
     * Checks only video; nativeKey is ignored.
     */
    fun isVideoNotNull(): Boolean{
        return video != null;
    }
}

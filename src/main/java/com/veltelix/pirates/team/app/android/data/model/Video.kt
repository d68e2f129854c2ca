/*
 * Holds one video record read from JSON by Moshi, mapping snake_case keys onto camelCase
 * properties. Every field falls back to 0 or an empty string when a key is absent, and @Parcelize
 * lets the object travel between Android components.
 */
package com.veltelix.pirates.team.app.android.data.model

import android.os.Parcelable
import com.squareup.moshi.Json as JsonField
import kotlinx.parcelize.Parcelize

/**
 * The videoUrl property keeps only the raw relative path. Calling videoUrl() returns the fixed
 * base followed by that path, so "a.mp4" becomes the base plus "a.mp4".
 */
@Parcelize
data class Video(
    val id: Int = 0,
    @JsonField(name = "category_id") val categoryId: String = "",
    @JsonField(name = "filter_id") val filterId: String = "",
    @JsonField(name = "sound_id") val soundId: String = "",
    @JsonField(name = "url_video") val videoUrl: String = "",
    @JsonField(name = "url_thumb") val thumbnailUrl: String = "",
    @JsonField(name = "caption") val caption: String = "",
    @JsonField(name = "credit") val credit: String = "",
    @JsonField(name = "hashtag") val hashtag: String = "",
    @JsonField(name = "heart") val heart: String = ""
) : Parcelable {
    // Full download address: data base path followed by the relative video path
    fun videoUrl(): String =
        "https://raw.githubusercontent.com/example-org/example-data/survival_challenge/${videoUrl}"
}

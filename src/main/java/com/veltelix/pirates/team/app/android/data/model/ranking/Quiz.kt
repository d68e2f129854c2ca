/*
 * A parcelable quiz entry read by Moshi. id defaults to -1 and the strings default to empty.
 * enabledRank has no @Json name, so its key is its own name.
 */
package com.veltelix.pirates.team.app.android.data.model.ranking

import kotlinx.parcelize.Parcelize
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.squareup.moshi.Json

@Parcelize
data class Quiz(
    @Json(name = "id")
    val id: Int = -1,
    @Json(name = "image_url")
    val imageUrl: String = "",
    @Json(name = "icon")
    val icon: String = "",
    val enabledRank: Boolean = false
) : BaseDataConfig()

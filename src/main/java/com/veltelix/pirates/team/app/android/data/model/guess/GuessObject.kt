/*
 * Holds one image URL, mapped from the JSON key image_url and made parcelable by Parcelize.
 */
package com.veltelix.pirates.team.app.android.data.model.guess

import kotlinx.parcelize.Parcelize
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.squareup.moshi.Json

@Parcelize
data class GuessObject(
    @Json(name = "image_url")
    val imageUrl: String
) : BaseDataConfig()

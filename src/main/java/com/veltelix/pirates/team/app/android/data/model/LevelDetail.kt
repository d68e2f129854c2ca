/*
 * A level's thumbnail plus a ceiling and floor, parcelized automatically. When unset, the bounds
 * default to the full Int range.
 */
package com.veltelix.pirates.team.app.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LevelDetail(
    val thumbnail: String = "",
    val ceiling: Int = Int.MAX_VALUE,
    val floor: Int = Int.MIN_VALUE
) : Parcelable

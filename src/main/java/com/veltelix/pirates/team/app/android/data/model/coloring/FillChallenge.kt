/*
 * Holds one fill challenge: image paths, the paint buckets offered, answer strings, a win value
 * and an unlock flag; @Parcelize generates its parceling.
 */
package com.veltelix.pirates.team.app.android.data.model.coloring

import kotlinx.parcelize.Parcelize
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig

@Parcelize
data class FillChallenge(

    val id: Int = -1,

    val topicId: String = "",

    val thumbnail: String = "",

    val foreground: String = "",

    val buckets: List<PaintBucket> = listOf(),

    val answers: List<String> = listOf(),

    val win: Int = 0,

    val unlock: Boolean = false,
) : BaseDataConfig() {

    /**
     * Built from topicId and id on every read, so topicId "sea" with id 4 gives "sea/4".
     */
    val challengeDir: String get() = "$topicId/$id"
}

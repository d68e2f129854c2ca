/*
 * Holds one question with a left answer, a right answer and the correct answer. Moshi reads all of
 * them as strings from snake_case keys, and each defaults to empty. The class is parcelable via
 * Parcelize.
 */
package com.veltelix.pirates.team.app.android.data.model.ranking

import kotlinx.parcelize.Parcelize
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.squareup.moshi.Json

@Parcelize
data class QuizBattle(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "question")
    val question: String = "",
    @Json(name = "answer_left")
    val answerLeft: String = "",
    @Json(name = "answer_right")
    val answerRight: String = "",
    @Json(name = "correct_answer")
    val correctAnswer: String = ""
) : BaseDataConfig()

/*
 * Three states for an answer: NONE, CORRECT or INCORRECT.
 */
package com.veltelix.pirates.team.app.android.data.model.ranking

enum class AnswerState {
    NONE, CORRECT,INCORRECT
}

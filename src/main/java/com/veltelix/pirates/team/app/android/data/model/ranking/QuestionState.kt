/*
 * Two states for a question: selected or not selected.
 */
package com.veltelix.pirates.team.app.android.data.model.ranking

enum class QuestionState {
    SELECT,
    UNSELECT
}

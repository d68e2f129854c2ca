/*
 * Parcelable battle challenge config mapped from JSON through Moshi, with snake_case keys renamed
 * by @Json. Every field defaults to empty, zero or a fixed id.
 */
package com.veltelix.pirates.team.app.android.data.model

import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json as JsonName

@Parcelize
data class CalculateBattleChallenge(
    val id: String = "",
    @JsonName(name = "start_score")
    val startScore: Int = 0,
    val levels: List<LevelDetail> = emptyList(),
    val calculations: List<CalculationPair> = emptyList(),
    @JsonName(name = "enemy_score")
    val enemyScore: Int = 0,
    val enemy: String = "",
    @JsonName(name = "type_data_config")
    val typeDataConfig: String = FilterType.BATTLE_CHALLENGE.id

): BaseDataConfig()

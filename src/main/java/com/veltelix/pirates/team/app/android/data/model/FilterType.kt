package com.veltelix.pirates.team.app.android.data.model

import com.veltelix.pirates.team.app.android.R

/**
 * Links each filter type's id string, which Filter.toType matches, to a string resource for its
 * display name. A displayName of 0 means no resource is given, but every constant here sets one.
 */
enum class FilterType(val id: String, val displayName: Int = 0) {
    SQUID_GAME(id = "squid_game", displayName = R.string.type_squid_game),
    BATTLE_CHALLENGE(id = "battle_challenge", displayName = R.string.type_battle_challenge),
    COLORING_CHALLENGE(id = "coloring_challenge", displayName = R.string.type_coloring_challenge),
    RANKING_CHALLENGE(id = "ranking_challenge", displayName = R.string.type_ranking_challenge),
    GUESS_CHARACTER(id = "guess_character", displayName = R.string.type_guess_character),
}

/*
 * Fixed set of content categories. Each one pairs a short string id with a string resource for its
 * label and a drawable for its icon.
 */
package com.veltelix.pirates.team.app.android.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltelix.pirates.team.app.android.R

/**
 * values() and ordinal follow this declaration order, so inserting an entry mid-list shifts the
 * ordinal of every later entry.
 */
enum class Category(
    val id: String,
    @StringRes
    val displayName: Int,
    @DrawableRes
    val icon: Int
) {
    /**
     * TRENDING uses the generic ic_no_image drawable, while the other entries each have their own
     * icon.
     */
    TRENDING(
        id = "trending",
        displayName = R.string.trending,
        icon = R.drawable.ic_no_image
    ),
    SQUID_GAME(
        id = "squid",
        displayName = R.string.squid_game,
        icon = R.drawable.ic_squid_game
    ),
    /**
     * This is a different entry from FilterType.BATTLE_CHALLENGE, whose id is the one
     * CalculateBattleChallenge stores.
     */
    BATTLE_CHALLENGE(
        id = "battle",
        displayName = R.string.battle_challenge,
        icon = R.drawable.ic_battle_challenge
    ),

    COLORING_CHALLENGE(
        id = "coloring",
        displayName = R.string.coloring_challenge,
        icon = R.drawable.ic_coloring_challenge
    ),

    RANKING_CHALLENGE(
        id = "ranking",
        displayName = R.string.ranking_challenge,
        icon = R.drawable.ic_ranking_challenge
    ),

    GUESS_CHARACTER(
        id = "guess",
        displayName = R.string.guess_character,
        icon = R.drawable.ic_guess_character
    ),

}

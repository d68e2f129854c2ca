/*
 * Lists the known filter identifiers, each tied to its string id. Every id starts with a
 * capitalised category word such as Squid, Guess, Ranking, Battle or Coloring.
 */
package com.veltelix.pirates.team.app.android.data.model

enum class FilterID(val id: String) {

    SQUID_DALGONAMAN(id = "Squid_dalgonaman"),
    SQUID_LIGHTMAN(id = "Squid_lightman"),
    SQUID_LIGHTFAKE(id = "Squid_lightfake"),
    SQUID_DALGONANOSE(id = "Squid_dalgonanose"),

    GUESS_MOTHER_DAUGHTER(id = "Guess_motherdaughter"),

    RANKING_THISORTHAT(id = "Ranking_thisorthat"),
    RANKING_WORLDCUP(id = "Ranking_worldcup"),
    RANKING_BLACKMAN(id = "Ranking_blackman"),
    RANKING_LOVEHATE(id = "Ranking_lovehate"),
    RANKING_MARRY(id = "Ranking_marry"),

    /**
     * The first variant's id ends in "_1" but its constant name has no suffix, while the later
     * variants put the number in both.
     */
    BATTLE_SQUID_MATH(id = "Battle_squid_math_1"),
    BATTLE_SQUID_MATH_2(id = "Battle_squid_math_2"),
    BATTLE_SQUID_MATH_3(id = "Battle_squid_math_3"),

    BATTLE_MATCH(id = "Battle_match"),
    COLORING_SQUID_HAIR(id = "Coloring_squid_hair"),
    BATTLE_PUZZLE(id = "Battle_puzzle"),
    BATTLE_PUZZLE_2(id = "Battle_puzzle_2"),

    COLORING_SQUID_GAME(id = "Coloring_squid_game"),

}

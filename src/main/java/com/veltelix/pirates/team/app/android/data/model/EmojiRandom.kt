/*
 * Holds an emoji and its accompanying text, both defaulting to empty.
 */
package com.veltelix.pirates.team.app.android.data.model

data class EmojiRandom(
    val emoji: String = "",
    val text: String = ""
)

package com.language_onboard.data.model

import com.veltelix.pirates.team.app.android.R

/**
 * The languages the onboarding language picker offers. countryCode is the locale language code
 * stored under "pref_language_code", countryName is shown as written in that language, imageRes is
 * the flag drawn next to it.
 */
enum class Language(val countryCode: String, val countryName: String, val imageRes: Int) {
    /**
     * Declaration order is the order the default language screen lists them, and countryCode is
     * the value stored for each.
     */
    ENGLISH("en", "English", R.drawable.ic_flag_english),
    RUSSIA("ru", "Русский", R.drawable.ic_flag_russia),
    ITALIA("it", "Italiano", R.drawable.ic_flag_italia),
    ROMANIA("ro", "Română", R.drawable.ic_flag_romania),
    VIETNAMESE("vi", "Tiếng Việt", R.drawable.ic_flag_vietnamese),
    NETHERLANDS("nl", "Nederlands", R.drawable.ic_flag_netherlands),
    SPANISH("es", "Español", R.drawable.ic_flag_spanish),
    FRENCH("fr", "Français", R.drawable.ic_flag_french),
}

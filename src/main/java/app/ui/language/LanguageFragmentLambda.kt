/*
 * Runs one of four fragment actions chosen by kind, each working on the given LanguageFragmentApp.
 * Kind 0 builds the list of offered languages, kind 1 creates the adapter and kind 2 saves the
 * checked language. Any other kind just navigates up.
 */
package app.ui.language

import android.content.SharedPreferences
import app.filter.SelectionCallback
import encoding.ListUtils
import com.veltelix.pirates.team.app.android.ui.fragments.setting.LanguageFragmentApp
import com.language_onboard.data.model.Language
import com.language_onboard.data.model.LanguageSelector
import prefs.PreferencesHolder
import encoding.ActivityHelper

class LanguageFragmentLambda(@JvmField val fragment: LanguageFragmentApp, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val fragment = fragment

        when (kind) {
            2 -> {
                // Reading adapter.value here assumes kind 1 has supplied the adapter that now
                // holds the list.
                val adapter = fragment.adapter.value
                val selectedLanguage =
                    (adapter.currentList as List<LanguageSelector>)
                        .firstOrNull { it.isCheck }
                        ?.language
                // If no row is checked, e.g. after an empty list, the English code is saved
                // instead.
                val languageCode = selectedLanguage?.countryCode ?: Language.ENGLISH.countryCode
                val preferencesHolder = fragment.preferencesLazy.value as PreferencesHolder
                (preferencesHolder.preferences.value as SharedPreferences).edit()
                    .putString("pref_language_code", languageCode)
                    .apply()
                // With no attached activity, the preference is still saved but the recreate and
                // the navigation are skipped.
                fragment.activity?.let {
                    it.recreate()
                    ActivityHelper.navigateUp(fragment)
                }

                return Unit
            }

            0 -> {
                // Starts from every Language entry and drops any that appear in the excluded list.
                return ListUtils.toArrayList(Language.entries).filter {
                    !(fragment.excludedLanguagesLazy.value as List<Language>).contains(it)
                }
            }

            1 -> {
                return LanguageAdapter(SelectionCallback(fragment, 7))
            }

            else -> ActivityHelper.navigateUp(fragment)
        }

        return Unit
    }
}

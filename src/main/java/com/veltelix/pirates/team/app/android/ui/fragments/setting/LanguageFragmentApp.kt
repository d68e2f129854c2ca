package com.veltelix.pirates.team.app.android.ui.fragments.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.guideline.ServiceFactory
import app.ui.language.LanguageAdapter
import app.ui.language.LanguageFragmentLambda
import com.language_onboard.data.model.Language
import com.language_onboard.data.model.LanguageSelector
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar
import org.koin.android.ext.android.get
import prefs.PreferencesHolder

/**
 * Settings screen for the app language. Tapping a row checks it (SelectionCallback kind 7); Save
 * (LanguageFragmentLambda kind 2) stores the checked language under "pref_language_code",
 * recreates the activity so the new locale applies, and goes back; the toolbar's back goes up.
 */
class LanguageFragmentApp : Fragment() {

    /** Languages this screen leaves out (ServiceFactory kind 3). */
    val excludedLanguagesLazy: Lazy<Any> = lazy(ServiceFactory(3))

    /** Every language except the excluded ones, in enum order (LanguageFragmentLambda kind 0). */
    @Suppress("UNCHECKED_CAST")
    val languages: Lazy<List<Language>> = lazy { LanguageFragmentLambda(this, 0).invoke() as List<Language> }

    /**
     * Lazy on the fragment, so a recreated view reuses the same adapter.
     */
    val adapter: Lazy<LanguageAdapter> = lazy { LanguageFragmentLambda(this, 1).invoke() as LanguageAdapter }

    /** The app's preferences, where the language code is stored. */
    val preferencesLazy: Lazy<PreferencesHolder> = lazy { get<PreferencesHolder>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_language_app, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CustomToolbar>(R.id.toolbar).setOnClickBackListener(LanguageFragmentLambda(this, 3))
        view.findViewById<View>(R.id.btnSaveLanguage).setOnClickListener { LanguageFragmentLambda(this, 2).invoke() }
        // A vertical list, one row per language.
        view.findViewById<RecyclerView>(R.id.rvLanguage).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LanguageFragmentApp.adapter.value
        }
        // The stored language starts checked.
        val current = preferencesLazy.value.prefs.getString("pref_language_code", null)
        // Compared with each language's countryCode. With nothing stored, current is null, and a
        // row starts checked only if its countryCode is null too.
        adapter.value.submitList(languages.value.map { LanguageSelector(it, it.countryCode == current) })
    }
}

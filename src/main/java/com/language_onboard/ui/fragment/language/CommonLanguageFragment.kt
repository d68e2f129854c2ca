package com.language_onboard.ui.fragment.language

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filter.SelectionCallback
import app.onboarding2.ClickDispatcher
import app.onboarding2.LanguageAdapter
import com.language_onboard.data.model.Language
import com.language_onboard.data.model.LanguageSelector
import com.language_onboard.databinding.FragmentCommonLanguageBinding
import com.language_onboard.ui.fragment.OBParentFragment
import com.veltelix.pirates.team.app.android.R
import org.koin.android.ext.android.get
import prefs.PreferencesHolder

/**
 * The languages a language screen offers, in the order they are listed.
 */
class LanguageConfig(val languages: List<Language>)

/**
 * Where the chosen language is kept (the preferences MainActivity reads "pref_language_code"
 * from, opened on first use) and the context whose resources get the chosen locale.
 */
class LanguagePreferences(val context: Context, val preferences: Lazy<SharedPreferences>)

/**
 * The first-run language screen: a list of languages to check one of, a native ad slot and a
 * confirm button. A click on a language marks it (SelectionCallback kind 2); the confirm button
 * stores it, English when none is checked, and moves on (ClickDispatcher kind 4). Its navigation
 * arguments (the onboarding config) are passed on to the onboarding screen.
 */
open class CommonLanguageFragment : OBParentFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentCommonLanguageBinding? = null

    /** True until the user first picks a language; the native ad is requested on that pick. */
    var firstSelection: Boolean = true

    /**
     * Built once per fragment and kept when the view is recreated. Open so a subclass can supply
     * its own adapter.
     */
    open val adapterLazy: Lazy<ListAdapter<LanguageSelector, out RecyclerView.ViewHolder>> = lazy {
        LanguageAdapter { selected -> SelectionCallback(this, 2).invoke(selected) }
    }

    /**
     * By default every Language is offered, in declaration order.
     */
    open val configLazy: Lazy<LanguageConfig> = lazy { LanguageConfig(Language.entries) }

    /**
     * requireActivity throws if this is first read before attach. The preferences are opened only
     * when first used.
     */
    open val languageConfig: Lazy<LanguagePreferences> = lazy {
        LanguagePreferences(requireActivity(), lazy { get<PreferencesHolder>().prefs })
    }

    /** Leaves the language screen for the onboarding pages, handing on this screen's arguments. */
    open fun navigateNext() {
        // Arguments are passed on unchanged, so the onboarding screen receives its
        // onboardingConfig.
        findNavController().navigate(R.id.onboardingFragment, arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentCommonLanguageBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = adapterLazy.value
        binding!!.languageList.adapter = adapter
        // Nothing is checked until the user picks a language.
        adapter.submitList(configLazy.value.languages.map { LanguageSelector(it, false) })
        binding!!.doneButton.setOnClickListener(ClickDispatcher(this, 4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree so the fragment does not hold it after the view is destroyed.
        binding = null
    }
}

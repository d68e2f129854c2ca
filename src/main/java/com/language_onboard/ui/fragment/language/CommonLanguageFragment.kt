package com.language_onboard.ui.fragment.language

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.language_onboard.data.model.Language
import com.language_onboard.data.model.LanguageSelector
import com.language_onboard.databinding.FragmentCommonLanguageBinding

/**
 * The languages a language screen offers, in the order they are listed.
 */
class LanguageConfig(val languages: List<Language>)

/**
 * Where the chosen language is kept: the app's default shared preferences, opened on first use,
 * and the context whose resources get the chosen locale.
 */
class LanguagePreferences(val context: Context) {
    val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}

/**
 * Base of the onboarding language screens: a list of languages to check one of and a native ad
 * slot. The screen that extends it supplies the list adapter, the languages offered and where to
 * go once a language is confirmed. A click on a language marks it (SelectionCallback kind 2); the
 * confirm button stores it and moves on (ClickDispatcher kind 4).
 */
abstract class CommonLanguageFragment : Fragment() {

    var binding: FragmentCommonLanguageBinding? = null

    /** True until the user first picks a language; the native ad is requested on that pick. */
    var firstSelection: Boolean = true

    abstract val adapterLazy: Lazy<ListAdapter<LanguageSelector, out RecyclerView.ViewHolder>>

    abstract val configLazy: Lazy<LanguageConfig>

    abstract val languageConfig: Lazy<LanguagePreferences>

    /** Leaves the language screen once the chosen language has been applied. */
    abstract fun navigateNext()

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
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

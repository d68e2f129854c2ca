package com.veltelix.pirates.team.app.android.ui.fragments.setting

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filter.SelectionCallback
import app.guideline.ServiceFactory
import com.language_onboard.data.model.Language
import com.language_onboard.data.model.LanguageSelector
import org.koin.android.ext.android.get
import prefs.PreferencesHolder

/**
 * Settings screen for the app language. Tapping a row checks it (SelectionCallback kind 7); Save
 * stores the checked language under "pref_language_code", recreates the activity so the new
 * locale applies, and goes back.
 */
class LanguageFragmentApp : Fragment() {

    /** Languages offered: every language except the ones ServiceFactory kind 3 leaves out. */
    val languages: Lazy<List<Language>> = lazy {
        val excluded = ServiceFactory(3).invoke() as List<*>
        Language.entries.filter { it !in excluded }
    }

    val adapter: Lazy<LanguageListAdapter> = lazy { LanguageListAdapter(SelectionCallback(this, 7)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LanguageFragmentApp.adapter.value
        }
        val save = Button(context).apply {
            text = "Save"
            setOnClickListener { saveSelection() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(save, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored language starts checked.
        val current = get<PreferencesHolder>().prefs.getString("pref_language_code", null)
        adapter.value.submitList(languages.value.map { LanguageSelector(it, it.countryCode == current) })
    }

    private fun saveSelection() {
        val selected = adapter.value.currentList.firstOrNull { it.isCheck }?.language ?: Language.ENGLISH
        get<PreferencesHolder>().prefs.edit().putString("pref_language_code", selected.countryCode).apply()
        activity?.let {
            it.recreate()
            findNavController().navigateUp()
        }
    }

    /** One text row per language; the checked one is marked. */
    class LanguageListAdapter(private val onItemClick: SelectionCallback) :
        ListAdapter<LanguageSelector, LanguageListAdapter.Holder>(DIFF) {

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setTextColor(Color.WHITE)
            }
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.text.text = if (item.isCheck) "✓ ${item.language.countryName}" else item.language.countryName
            holder.text.setOnClickListener { onItemClick(item) }
        }

        private companion object {
            val DIFF = object : DiffUtil.ItemCallback<LanguageSelector>() {
                override fun areItemsTheSame(oldItem: LanguageSelector, newItem: LanguageSelector) =
                    oldItem.language == newItem.language

                override fun areContentsTheSame(oldItem: LanguageSelector, newItem: LanguageSelector) = oldItem == newItem
            }
        }
    }
}

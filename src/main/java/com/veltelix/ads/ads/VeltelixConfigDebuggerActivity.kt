/*
 * Builds a debug screen entirely in code, with three parts. A button clears the local config
 * overrides. A radio pair chooses whether native ads bind on show or on load. A scrolling list
 * shows localConfig.overrides(). render rebuilds the list from scratch, so it runs once at the end
 * of onCreate and again after each clear. The radio state is read from the
 * "pref_show_native_view_bound" flag of DebugStore, and later changes go to
 * DebugNativeToggleListener.
 */
package com.veltelix.ads.ads

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ads.interstitial.DebugNativeToggleListener
import app.ads.interstitial.DebugStore
import com.veltelix.pirates.team.app.android.R
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import adsconfig.LocalConfigModule
import app.guideline.DependencyProvider

/**
 * Debug screen for the ads' local config: lists the placement overrides stored on the device and
 * lets the tester clear them.
 */
class VeltelixConfigDebuggerActivity : AppCompatActivity() {

    /** Built through DependencyProvider kind 9, bound to this activity. */
    private val localConfig by lazy { DependencyProvider(this, 9).invoke() as LocalConfigModule }

    /**
     * Filled only by render. onCreate must create it before the first render call, or the lateinit
     * access throws.
     */
    private lateinit var list: LinearLayout

    /** The debug settings, among them when native ads bind (on show or on load). */
    val debugPreferences by lazy { DebugStore(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp converted to pixels. At a density of 2.0, for example, this is 32 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val clear = Button(this).apply {
            text = "Clear local overrides"
            setOnClickListener {
                localConfig.clear()
                render()
            }
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(clear)
            addView(RadioGroup(this@VeltelixConfigDebuggerActivity).apply {
                addView(RadioButton(context).apply { id = R.id.onShow; text = "Bind native ads on show" })
                addView(RadioButton(context).apply { id = R.id.onLoad; text = "Bind native ads on load" })
                // An absent flag reads as false, so "Bind native ads on load" is the checked
                // button by default.
                val onShow = debugPreferences.preferences.getBoolean("pref_show_native_view_bound", false)
                // check runs before the listener is attached, so setting the initial selection
                // does not reach DebugNativeToggleListener.
                check(if (onShow) R.id.onShow else R.id.onLoad)
                setOnCheckedChangeListener(DebugNativeToggleListener(this@VeltelixConfigDebuggerActivity))
            })
            addView(ScrollView(this@VeltelixConfigDebuggerActivity).apply { addView(list) })
        }
        setContentView(root)
        render()
    }

    private fun render() {
        // Clearing first keeps repeated renders, such as one after each clear, from stacking
        // duplicate rows.
        list.removeAllViews()
        val overrides = localConfig.overrides()
        if (overrides.isEmpty()) {
            list.addView(TextView(this).apply { text = "No local overrides" })
            return
        }
        // toSortedMap orders the rows by the natural order of the placement keys, whatever order
        // overrides() returns them in. Each row reads "placement: on" or "placement: off".
        for ((placement, enabled) in overrides.toSortedMap()) {
            list.addView(TextView(this).apply { text = "$placement: ${if (enabled) "on" else "off"}" })
        }
    }
}

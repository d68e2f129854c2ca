package com.veltelix.pirates.team.app.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

/**
 * Screen header: a back button at the start, the title in the middle and an action button at the
 * end. The buttons run the actions set with setOnClickBackListener and
 * setOnClickActionButtonListener; the action button is shown only once it has an action.
 */
class AppToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val size = (48 * resources.displayMetrics.density).toInt()

    val backButton = ImageButton(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setBackgroundResource(android.R.color.transparent)
        contentDescription = "back"
    }

    val titleView = TextView(context).apply { gravity = Gravity.CENTER }

    val actionButton = ImageButton(context).apply {
        setBackgroundResource(android.R.color.transparent)
        visibility = GONE
    }

    init {
        addView(backButton, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(actionButton, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    fun setOnClickBackListener(action: () -> Any?) {
        backButton.setOnClickListener { action() }
    }

    fun setOnClickActionButtonListener(action: () -> Any?) {
        actionButton.visibility = VISIBLE
        actionButton.setOnClickListener { action() }
    }
}

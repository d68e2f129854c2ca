/*
 * Builds the bar in code as a FrameLayout whose three children are placed by gravity alone, so the
 * title stays centred whichever buttons are visible. Both buttons are squares sized in dp. The
 * action button starts hidden and stays hidden on screens that never set its listener. The
 * listeners are plain Kotlin lambdas whose return values are ignored.
 */
package com.veltelix.pirates.team.app.android.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.veltelix.pirates.team.app.android.R

/**
 * The app's top bar: a back button at the start, a centred title and an action button at the end.
 * Screens react to the two buttons through [setOnClickBackListener] and
 * [setOnClickActionButtonListener].
 */
class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A 48 dp square with 12 dp padding leaves 24 dp for the icon; at density 3 that is 144 px
     * with 36 px padding. These are declared above the buttons because property initializers run
     * in order, and the buttons read padding.
     */
    private val size = (48 * resources.displayMetrics.density).toInt()
    private val padding = (12 * resources.displayMetrics.density).toInt()

    val backButton = ImageView(context).apply {
        setImageResource(R.drawable.ic_btn_back)
        setPadding(padding, padding, padding, padding)
    }

    val titleView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 18f
        gravity = Gravity.CENTER
    }

    val actionButton = ImageView(context).apply {
        // A fixed id lets other code find the action button with findViewById.
        id = R.id.toolbar_action
        setImageResource(R.drawable.ic_btn_action)
        setPadding(padding, padding, padding, padding)
        visibility = GONE
    }

    init {
        addView(backButton, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(actionButton, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * Each call replaces the back button's previous listener.
     */
    fun setOnClickBackListener(listener: () -> Any?) {
        backButton.setOnClickListener { listener() }
    }

    /** Setting a listener also shows the action button. */
    fun setOnClickActionButtonListener(listener: () -> Any?) {
        actionButton.visibility = VISIBLE
        actionButton.setOnClickListener { listener() }
    }
}

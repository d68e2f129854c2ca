/*
 * Keeps one plain child View per pager page and recolours them. attachTo stores the pager, hooks
 * page selection and the adapter's data changes, and draws once; the adapter is read at that
 * moment, so the pager needs its adapter first or later data changes go unobserved. Until attachTo
 * is called refresh does nothing.
 */
package com.veltelix.pirates.team.app.android.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Row of page dots for a ViewPager2: one dot per page, the current page's dot highlighted. The
 * dots follow the pager's adapter and page changes once attachTo is called.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Both colours are read only in refresh, so changing them shows on the next page or data
     * change.
     */
    var selectedColor: Int = Color.WHITE
    var unselectedColor: Int = Color.GRAY
    /**
     * Eight dp dots with half a dot of margin on each side, so neighbours sit one dot apart: at
     * density 2, 16 px dots with 8 px margins.
     */
    private val dotSize = (8 * resources.displayMetrics.density).toInt()
    private var pager: ViewPager2? = null

    init {
        orientation = HORIZONTAL
    }

    fun attachTo(pager: ViewPager2) {
        this.pager = pager
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refresh()
        })
        // With no adapter yet nothing is registered. Moves and item updates are not listened to,
        // since they leave the page count unchanged.
        pager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refresh()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
        })
        refresh()
    }

    private fun refresh() {
        val pager = pager ?: return
        // A pager without an adapter counts as zero pages, which removes every dot.
        val count = pager.adapter?.itemCount ?: 0
        // Dots are rebuilt only when the page count changes; on a plain page change with 3 pages
        // the same 3 views are just recoloured.
        if (childCount != count) {
            removeAllViews()
            repeat(count) {
                addView(View(context), LayoutParams(dotSize, dotSize).apply {
                    marginStart = dotSize / 2
                    marginEnd = dotSize / 2
                })
            }
        }
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // Each dot gets a new oval drawable; only the dot at the pager's current item gets
                // the selected colour.
                setColor(if (i == pager.currentItem) selectedColor else unselectedColor)
            }
        }
    }
}

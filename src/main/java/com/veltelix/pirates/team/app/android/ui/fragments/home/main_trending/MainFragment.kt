/*
 * Hosts a tab bar over a ViewPager2 whose pages come from MainPagerAdapter. Each tab's icon and
 * label are read from Category.entries by position, so tab order follows the enum's declaration
 * order. The adapter must have no more pages than there are categories. Only tab selections are
 * forwarded, to a single SelectionCallback; unselect and reselect are ignored.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.filter.SelectionCallback
import app.onboarding2.MainPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.Category

/**
 * The trending page of the home screen, with one tab per challenge category (trending, squid game,
 * battle, coloring, ranking, guess character). Tab selections are logged through SelectionCallback
 * kind 5.
 */
class MainFragment : Fragment() {

    /**
     * The list's indices are the tab positions. Position 0 is the first declared category.
     */
    val categories: List<Category> get() = Category.entries

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main_trending, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val pager = view.findViewById<ViewPager2>(R.id.view_pager)
        // The adapter must be set before attach runs, because TabLayoutMediator.attach throws
        // IllegalStateException when the pager has no adapter.
        pager.adapter = MainPagerAdapter(this)
        // Custom tab views as ComponentHolder.bindTabs makes them: the category's icon and name.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            val customView = layoutInflater.inflate(R.layout.layout_item_category_mesages, null, false)
            // categories[position] throws IndexOutOfBoundsException if the adapter reports more
            // pages than Category has entries.
            customView.findViewById<AppCompatImageView>(R.id.icon_category).setImageResource(categories[position].icon)
            customView.findViewById<MaterialTextView>(R.id.text_category).text = getString(categories[position].displayName)
            tab.customView = customView
        }.attach()
        // Built once and reused for every selection, rather than created per tab.
        val onTabSelected = SelectionCallback(this, 5)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onTabSelected.invoke(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}

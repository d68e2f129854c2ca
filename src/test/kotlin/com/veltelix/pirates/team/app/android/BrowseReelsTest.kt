/*
 * Robolectric tests of browsing: the category tabs on home, the videos of one category, opening
 * the reels at a tapped video, swiping and going back, and whether native ad pages join the reels
 * list. Each test starts MainActivity at home and walks the nested nav hosts to reach
 * MainFragment. The path runs from the activity's host to HomeFragment, then to its inner host,
 * then to MainFragment, whose tab pages are found by fragment tag. Timing advances the main
 * looper's clock through idle(ms), and the code passes idleUntil a condition wherever loading runs
 * off the main thread.
 */
package com.veltelix.pirates.team.app.android

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import adconfig.AdConfigSource
import app.ads.interstitial.AdsHelper
import com.google.android.gms.ads.StandInAds
import app.trending.VideoAdapter
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.MainFragment
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 3 from the start: category tabs on home, a category's videos, a tap opens the reels, swipe, back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BrowseReelsTest {
    /**
     * Runs after each test: StandInAds is reset and Koin stopped, since both outlive a single
     * test.
     */
    @After
    fun stopDi() {
        StandInAds.reset()
        stopKoin()
    }

    /**
     * idleFor moves the paused main looper's clock ahead by ms and runs whatever falls due, so
     * idle(1000) stands for a second of waiting; idle() runs only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))


    /**
     * Reads the page's items from the adapter's currentList, not from its laid-out rows, so items
     * count before they are drawn.
     */
    private fun captions(page: Fragment): List<String> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        return (list.adapter as VideoAdapter).currentList.map { (it as Video).caption }
    }

    @Test
    fun homeListsTheCategories_andATapOpensTheReelsAtThatVideo() {
        val activity = startAtHome().get()
        idle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Home holds its own nav host; that host's primary fragment is MainFragment, which holds
        // the category tabs.
        val inner = (home.childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment)
        val main = inner.childFragmentManager.primaryNavigationFragment as MainFragment
        val tabs = main.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Six category tabs.
        assertEquals(6, tabs.tabCount)
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, which
        // by default is its position.
        fun page(position: Int) = main.childFragmentManager.findFragmentByTag("f$position")!!
        // Page 0 must have a view and a filled list before its captions can be compared, because
        // the videos arrive after loading.
        idleUntil { main.childFragmentManager.findFragmentByTag("f0")?.view != null && captions(page(0)).isNotEmpty() }

        // Trending first: the other categories' first videos move to the end (asset config_videos.json).
        assertEquals(listOf("Red light", "Squid cookie", "Math battle", "Color the flag", "Who is it?"), captions(page(0)))
        tabs.getTabAt(2)!!.select()
        idleUntil { main.childFragmentManager.findFragmentByTag("f2")?.view != null && captions(page(2)).isNotEmpty() }
        // Tab 2 holds a single video.
        assertEquals(listOf("Math battle"), captions(page(2)))
        // Ranking has no video: the list stays empty behind the progress (its empty state).
        tabs.getTabAt(4)!!.select()
        // Two seconds pass and the Ranking list is still empty, with its progress bar left
        // visible.
        idle(2000)
        assertEquals(emptyList<String>(), captions(page(4)))
        assertEquals(View.VISIBLE, page(4).requireView().findViewById<View>(R.id.progress_bar).visibility)

        tabs.getTabAt(0)!!.select()
        idle(2000)
        // A tap on the first row of Trending, "Red light", opens the reels.
        page(0).requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        idle(2000)
        assertEquals(R.id.reelsFragment, inner.navController.currentDestination?.id)
        val reels = inner.childFragmentManager.primaryNavigationFragment as ReelsFragment
        val pager = reels.requireView().findViewById<ViewPager2>(R.id.view_pager)
        idleUntil { pager.currentItem == 1 } // the pages load off the main thread
        assertEquals(1, pager.currentItem) // "Red light" is the second video of the configuration
        // Ten drags of 6% of the pager's height each move it 60% of a page upward, enough for it
        // to settle on the next page, index 2.
        pager.beginFakeDrag()
        repeat(10) { pager.fakeDragBy(-pager.height * 0.06f) }
        pager.endFakeDrag()
        idle(1000)
        assertEquals(2, pager.currentItem)

        // Back leaves the reels for home, where the tabs show again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
        assertEquals(R.id.home, inner.navController.currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.tab_layout).isShown)
    }

    /**
     * A placement that is on but has no loaded ad adds no pages: the reels hold exactly the five
     * videos and open at the tapped one, index 4.
     */
    @Test
    fun reelsGetNoAdSlot_whileNoNativeAdIsLoaded_evenWithThePlacementOn() {
        // The native_list placement is on, but the ad networks' stand-ins load no ad.
        AdConfigSource.update(
            RuntimeEnvironment.getApplication(),
            """{"placements": {"native_list": {"id": "native_list", "enabled": true, "unitId": ""}}}"""
        )
        val activity = startAtHome().get()
        idle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val inner = (home.childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment)
        val main = inner.childFragmentManager.primaryNavigationFragment as MainFragment
        // All five rows must be laid out so that getChildAt(4) exists.
        idleUntil { (main.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) == 5 }
        main.childFragmentManager.findFragmentByTag("f0")!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view).getChildAt(4).performClick() // "Who is it?"
        idle(2000)
        val reels = inner.childFragmentManager.primaryNavigationFragment as ReelsFragment
        idleUntil { reels.pageLabelList.size == 5 } // the list is built off the main thread
        // The reels keep the configuration's order, not the order of the Trending tab.
        assertEquals(
            listOf("Squid cookie", "Red light", "Math battle", "Color the flag", "Who is it?"),
            reels.pageLabelList.map { it.video!!.caption }
        )
        idleUntil { reels.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem == 4 }
        assertEquals(4, reels.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    /**
     * With fill and a loaded native_list ad, a null caption marks an ad page: one right after the
     * current video, and the next one before index 4.
     */
    @Test
    fun reelsGetANativeAdSlotAfterTheCurrentVideo_thenEvery4Videos_onceANativeAdIsLoaded() {
        AdConfigSource.update(
            RuntimeEnvironment.getApplication(),
            """{"settings": {"enabled": true}, "placements": {"native_list": {"enabled": true, "groupName": "native"}},
               "adUnits": {"native": [{"network": "admob", "unitId": "unit", "enabled": true}]}}"""
        )
        StandInAds.fill = true
        // Cleared before the start so that no helper left by an earlier test is reused.
        AdsHelper.instance = null
        val activity = startAtHome().get()
        idle(1000)
        // The list native ad is loaded before the reels open (the stand-in reports a loaded ad).
        AdsHelper.instance = AdsHelper.instance ?: AdsHelper(activity)
        // The callback does nothing; idle(100) lets the load finish.
        AdsHelper.instance!!.loadNativeAd(activity, "native_list") {}
        idle(100)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val inner = (home.childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment)
        val main = inner.childFragmentManager.primaryNavigationFragment as MainFragment
        idleUntil { (main.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) == 5 }
        main.childFragmentManager.findFragmentByTag("f0")!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick() // "Red light"
        idle(2000)
        val reels = inner.childFragmentManager.primaryNavigationFragment as ReelsFragment
        idleUntil { reels.pageLabelList.size == 7 } // the list is built off the main thread
        // Current video index 1: a slot right after it, then one before index 4 (4 - 1 + 1 = 4).
        assertEquals(
            listOf("Squid cookie", "Red light", null, "Math battle", "Color the flag", null, "Who is it?"),
            reels.pageLabelList.map { it.video?.caption }
        )
        // The pager still opens at index 1, because the ad slot comes after the tapped video and
        // leaves its index unchanged.
        idleUntil { reels.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem == 1 }
        assertEquals(1, reels.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }
}

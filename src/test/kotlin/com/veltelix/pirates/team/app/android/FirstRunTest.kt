/*
 * Drives the app's first start under Robolectric through splash, language choice and onboarding
 * into home, and checks that a second start in the same test goes straight home in the chosen
 * locale. Each test builds MainActivity with startPastSplash, which waits for the splash start
 * button and taps it, then works the screens by view id. clickLanguage picks a language row by its
 * shown name. The @After methods stop Koin and reset the process-wide ad config, so a test that
 * writes remote ad config cannot change how the onboarding pages are built in later tests.
 */
package com.veltelix.pirates.team.app.android

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import adconfig.AdConfigHolder
import adconfig.AdConfigSource
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import com.veltelix.ads.NativeAdView
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FirstRunTest {
    @After
    fun stopDi() = stopKoin() // MainApplication starts Koin once per process; Robolectric makes one per test

    @After
    fun forgetAdConfig() { // the parsed ad config is kept for the whole process
        // The fields are static, hence the null receiver; without this reset the config written in
        // fullNativeOnboardAdOn would outlive that test and give later onboardings a fourth page.
        AdConfigSource::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
        AdConfigSource::class.java.getDeclaredField("loaded").apply { isAccessible = true }.setBoolean(null, false)
        AdConfigHolder.instance = null // holds the finished test's application
    }

    /**
     * Runs every task already queued on the main looper, so clicks and navigation posted by the
     * code under test finish before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the language code the language screen saves; null means nothing was saved yet.
     */
    private fun savedLanguage(): String? = RuntimeEnvironment.getApplication()
        .getSharedPreferences("TrackingSharePref", 0).getString("pref_language_code", null)

    /** Starts the app and taps the splash's start button once the splash preload is over. */
    private fun startPastSplash(): MainActivity {
        // setup() takes the activity through create, start and resume, so the nav graph is
        // inflated and its first destination is the splash.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
        val start = activity.findViewById<View>(R.id.splash_start)
        var tries = 0
        // Up to 200 tries of a main-looper idle plus 10 ms real sleep, about two seconds; idling
        // alone cannot finish work running on another thread. After the last try the button is
        // clicked whether or not it has shown.
        while (start.visibility != View.VISIBLE && tries++ < 200) { // the preload hops through an IO thread
            idle(); Thread.sleep(10)
        }
        start.performClick(); idle()
        return activity
    }

    private fun clickLanguage(activity: MainActivity, name: String) {
        // Only rows the RecyclerView has laid out are searched, so the language must fit in the
        // 640dp height set in @Config; first() throws when no shown row has that name.
        val list = activity.findViewById<RecyclerView>(R.id.language_list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.language_name).text == name }.performClick()
        repeat(30) { idle(); Thread.sleep(10) } // the list adapter diffs the new check state off the main thread
    }

    @Test
    fun firstRun_languageThenOnboardingThenHome_andTheNextStartGoesHome() {
        val activity = startPastSplash()
        // With no saved language the splash leads to the language screen.
        assertEquals(R.id.languageFragment, activity.navController.currentDestination?.id)
        clickLanguage(activity, "Italiano")
        activity.findViewById<View>(R.id.language_done).performClick(); idle()
        // The code is saved when Done is tapped, "it" for the Italiano row.
        assertEquals("it", savedLanguage())
        assertEquals(R.id.onboardingFragment, activity.navController.currentDestination?.id)

        val pager = activity.findViewById<ViewPager2>(R.id.onboarding_view_pager)
        assertEquals(3, pager.adapter!!.itemCount) // no ad page: native_onboard_full is off without remote config
        // The first page's native ad asks for the onboarding's own ad layout.
        assertEquals(R.layout.onboarding_native_ad,
            activity.findViewById<NativeAdView>(R.id.onboarding_native_ad_container).admobTemplateType)
        // Three taps for three pages: two move forward and the one on the last page leaves
        // onboarding for home.
        repeat(3) { activity.findViewById<View>(R.id.onboarding_next_button).performClick(); idle() }
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.bottom_navigation).isShown)

        // A second activity sees the language and finished onboarding saved by the first, so the
        // splash leads home and the locale is built from the saved code.
        val again = startPastSplash()
        assertEquals(R.id.homeFragment, again.navController.currentDestination?.id)
        assertEquals("it", again.resources.configuration.locales[0].language)
    }

    @Test
    fun goingOnWithoutChoosing_keepsEnglish() {
        val activity = startPastSplash()
        // Done with no row tapped still saves a code, "en".
        activity.findViewById<View>(R.id.language_done).performClick(); idle()
        assertEquals("en", savedLanguage())
        assertEquals(R.id.onboardingFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun pickingAnotherLanguage_movesTheCheck() {
        val activity = startPastSplash()
        // Two picks in a row; only the last tapped row's code is saved.
        clickLanguage(activity, "Русский")
        clickLanguage(activity, "Nederlands")
        activity.findViewById<View>(R.id.language_done).performClick(); idle()
        assertEquals("nl", savedLanguage())
    }

    @Test
    fun fullNativeOnboardAdOn_insertsTheAdPageBeforeTheLastPage() {
        // Written before the activity starts, so the onboarding reads it when it builds its pages;
        // forgetAdConfig clears it afterwards.
        AdConfigSource.update(RuntimeEnvironment.getApplication(), """{"units":{"native_onboard_full":{"enabled":true}},
            "placements":{"native_onboard_full":{"enabled":true,"active":true}}}""")
        val activity = startPastSplash()
        activity.findViewById<View>(R.id.language_done).performClick(); idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        // The nav host's primary navigation fragment is the fragment of the current destination,
        // here the onboarding.
        val onboarding = host.childFragmentManager.primaryNavigationFragment as CommonOnBoardingModuleFragment
        // The ad page goes in before the last of the three image pages, making four.
        assertEquals(listOf("image", "image", "advertisement", "image"), onboarding.items.map { it.type })

        // Two taps reach index 2, the ad page, where the usual next button is hidden and the
        // page's own button moves on.
        repeat(2) { activity.findViewById<View>(R.id.onboarding_next_button).performClick(); idle() }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.onboarding_next_button).visibility)
        activity.findViewById<View>(R.id.onboarding_ad_next_button).performClick(); idle()
        // The ad page's button lands on index 3, the last image page; one more next tap leaves for
        // home.
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.onboarding_view_pager).currentItem)
        activity.findViewById<View>(R.id.onboarding_next_button).performClick(); idle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }
}

/*
 * Robolectric tests of the ad flows seen from home. Each test writes an ad configuration JSON
 * through AdConfigSource, decides whether StandInAds fills requests, starts MainActivity at home
 * and drains the main looper. It then checks which ad views show and how many interstitials
 * StandInAds reports shown. Where a test counts continuations, the Runnable given to
 * loadInterstitialAd runs once per call: after dismissal when an ad shows, at once when none does.
 * Shared state is reset around every test by fresh and stopDi.
 */
package com.veltelix.pirates.team.app.android

import adconfig.AdConfigSource
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.ads.interstitial.AdsHelper
import com.google.android.gms.ads.StandInAds
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import ads.preload.AdLoadTask
import android.os.Handler
import app.tasks.TaskRunner
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import encoding.ConsentConfig
import encoding.loadInterstitialAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdsTest {
    /**
     * Runs before each test: StandInAds, AdsHelper.instance and the consent status live for the
     * whole process, so each test starts with no fill, no helper and no consent form to wait for.
     */
    @Before
    fun fresh() {
        StandInAds.reset()
        AdsHelper.instance = null
        UserMessagingPlatform.consentStatus = ConsentStatus.NOT_REQUIRED
    }

    /**
     * Koin is stopped after each test so the next test's application can start it again.
     */
    @After
    fun stopDi() = stopKoin()

    /** The ad configuration as remote config delivers it; [off] placements are switched off. */
    private fun config(nativeFirst: Boolean = false, fullActive: Boolean = false, vararg off: String, interval: Int = 30, fullNative: String = "") {
        // Builds one placement entry. A key listed in off is disabled and never active, and only a
        // key asked to be active and not off is active. For example, p("native_home_1", "native",
        // true) with nothing off gives enabled true and active true.
        fun p(key: String, group: String, active: Boolean = false) =
            """"$key": {"enabled": ${key !in off}, "active": ${active && key !in off}, "groupName": "$group"}"""
        // One AdMob unit, reused for the native, banner and full groups.
        val unit = """[{"network": "admob", "unitId": "unit", "enabled": true}]"""
        // dropLast(1) removes the closing brace of the full_home entry so that placementName lands
        // inside it. fullNative names the native placement that may show full screen in place of
        // the interstitial. bannerConfig.interval is the gap between interstitials that the
        // interval test relies on.
        AdConfigSource.update(
            RuntimeEnvironment.getApplication(),
            """{"settings": {"enabled": true}, "placements": {${p("native_home_1", "native", nativeFirst)},
               ${p("native_home_2", "native")}, ${p("native_list", "native")}, ${p("banner_home", "banner", true)},
               ${p("full_home", "full", fullActive).dropLast(1)}, "placementName": "$fullNative"}},
               "adUnits": {"native": $unit, "banner": $unit, "full": $unit}, "bannerConfig": {"interval": $interval}}"""
        )
    }

    /**
     * Runs every task already due on the main looper without moving its clock, so time-based
     * limits see no time pass.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the activity and the HomeFragment that is the nav host's primary fragment; the cast
     * fails if home is not the fragment on screen.
     */
    private fun start(): Pair<MainActivity, HomeFragment> {
        val activity = startAtHome().get()
        // Lets the first fragment transactions, and the ad loads they start, finish before any
        // view is checked.
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        return activity to host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    /**
     * With fill and nothing active, home shows its top native with the headline "Test ad" and one
     * banner in content_container, while the bottom native stays hidden. An interstitial then
     * holds back the next step until it is dismissed.
     */
    @Test
    fun homeShowsItsNativeAndBanner_andAnInterstitialBeforeTheNextStep() {
        config()
        StandInAds.fill = true
        val (activity, home) = start()

        val top = activity.findViewById<NativeAdView>(R.id.top_ad_view)
        assertTrue(top.isShown)
        assertEquals("Test ad", top.findViewById<TextView>(R.id.native_ad_headline).text.toString())
        val banner = activity.findViewById<android.view.ViewGroup>(R.id.content_container)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(1, banner.childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_ad_view).visibility)

        // Counts how often the flow goes on: it must stay 0 while the ad shows and reach 1 after
        // dismissal.
        var next = 0
        home.loadInterstitialAd("full_home", Runnable { next++ })
        idle()
        assertTrue(StandInAds.isShowing())
        assertEquals(0, next)
        StandInAds.dismissShown()
        idle()
        assertEquals(1, next)
        assertTrue(activity.findViewById<View>(R.id.bottom_navigation).isShown)
    }

    /**
     * Without fill every ad view stays GONE and the next step runs at once, so a missing ad never
     * blocks the flow.
     */
    @Test
    fun withNoFill_homeAndTheNextStepGoOnWithoutAds() {
        config()
        val (activity, home) = start()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.top_ad_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content_container).visibility)

        var next = 0
        home.loadInterstitialAd("full_home", Runnable { next++ })
        idle()
        assertFalse(StandInAds.isShowing())
        assertEquals(1, next)
    }

    @Test
    fun placementsTurnedOff_loadNothing() {
        // off follows two defaulted parameters, so nativeFirst and fullActive are passed by
        // position; native_home_1 stays enabled.
        config(false, false, "native_home_2", "banner_home", "full_home")
        StandInAds.fill = true
        val (activity, home) = start()
        // The top native stays hidden once native_home_2 is off, even though native_home_1 is
        // still enabled.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.top_ad_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content_container).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_ad_view).visibility)

        var next = 0
        home.loadInterstitialAd("full_home", Runnable { next++ })
        idle()
        // No interstitial is shown for the disabled full_home, yet the next step still runs once.
        assertEquals(0, StandInAds.shownCount)
        assertEquals(1, next)
    }

    @Test
    fun anActiveNativePlacement_takesTheBannersPlace() {
        // Making native_home_1 active shows the bottom native and keeps the banner container GONE.
        config(nativeFirst = true)
        StandInAds.fill = true
        val (activity, _) = start()
        assertTrue(activity.findViewById<View>(R.id.bottom_ad_view).isShown)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content_container).visibility)
    }

    /**
     * An active interstitial placement shows only an ad loaded beforehand, and one show uses that
     * ad up: three calls give one show and three continuations.
     */
    @Test
    fun eachLoadedInterstitialShowsOnce_andAnActivePlacementShowsOnlyAPreloadedAd() {
        val (activity, home) = start() // configured after the start, so the splash has preloaded nothing
        config(fullActive = true)
        StandInAds.fill = true
        val ads = AdsHelper.getInstance(activity).interstitialPreloader

        var next = 0
        home.loadInterstitialAd("full_home", Runnable { next++ })
        idle()
        assertEquals(0, StandInAds.shownCount)
        assertEquals(1, next)

        // Preloads full_home so that the second call finds an ad to show.
        ads.loadPlacement(activity, "full_home", null)
        idle()
        home.loadInterstitialAd("full_home", Runnable { next++ })
        idle()
        assertEquals(1, StandInAds.shownCount)
        StandInAds.dismissShown()
        // No idle runs between the dismissal and this call, so any reload the dismissal queues
        // cannot be ready yet, and nothing new shows.
        home.loadInterstitialAd("full_home", Runnable { next++ })
        idle()
        assertEquals(1, StandInAds.shownCount)
        assertEquals(3, next)
    }

    /**
     * idle never moves the clock, so the second showThenClose happens at the same instant as the
     * first, inside an interval of 30. With interval 0 the third call shows again, giving 2 shows
     * and 3 continuations.
     */
    @Test
    fun aSecondInterstitialWithinTheInterval_isSkipped_andTheFlowGoesOn() {
        val (activity, home) = start()
        config(fullActive = true, interval = 30)
        StandInAds.fill = true
        AdsHelper.getInstance(activity).interstitialPreloader.loadPlacement(activity, "full_home", null)
        idle()
        var next = 0
        fun showThenClose() {
            home.loadInterstitialAd("full_home", Runnable { next++ })
            idle()
            StandInAds.dismissShown()
            idle() // a dismissed ad's placement loads again
        }
        showThenClose()
        showThenClose() // within 30 s of the first: no ad
        assertEquals(1, StandInAds.shownCount)
        assertEquals(2, next)

        config(fullActive = true, interval = 0)
        showThenClose()
        assertEquals(2, StandInAds.shownCount)
        assertEquals(3, next)
    }

    /**
     * When the full-screen native placement native_list has a loaded ad, the interstitial call
     * starts FullscreenNativeActivity for that placement instead.
     */
    @Test
    fun aLoadedFullScreenNative_standsInForTheInterstitial() {
        val (activity, home) = start()
        config(fullActive = true, fullNative = "native_list")
        StandInAds.fill = true
        AdsHelper.getInstance(activity).nativeAdLoader.load(activity, "native_list", null)
        idle()
        home.loadInterstitialAd("full_home", Runnable {})
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(com.veltelix.ads.ads.FullscreenNativeActivity::class.java.name, started.component?.className)
        assertEquals("native_list", started.getStringExtra("BUNDLE_PLACEMENT_KEY"))
    }

    /**
     * Consent NOT_REQUIRED and OBTAINED both let the load run at once: each key's availability
     * goes from false to true only after consentThenLoad.
     */
    @Test
    fun adsLoadAfterTheConsentStep() {
        val (activity, home) = start() // configured after the start, so the splash has preloaded nothing
        config()
        StandInAds.fill = true
        val helper = AdsHelper.getInstance(activity)
        ConsentConfig.current = ConsentConfig()
        val view = NativeAdView(activity)
        fun consentThenLoad(key: String) {
            // Runs the consent step carrying an AdLoadTask for key into a new NativeAdView, then
            // drains the looper so the load's posted work completes.
            TaskRunner(9, helper, activity, AdLoadTask(helper, home, Handler(Looper.getMainLooper()), key, view, 0)).run()
            idle()
        }

        // Not required (the stand-in's default) counts as consent obtained: the load runs at once.
        assertFalse(helper.nativeAdLoader.isAvailable("native_home_1"))
        consentThenLoad("native_home_1")
        assertTrue(helper.nativeAdLoader.isAvailable("native_home_1"))

        // Obtained: the load runs at once too, without asking.
        UserMessagingPlatform.consentStatus = ConsentStatus.OBTAINED
        assertFalse(helper.nativeAdLoader.isAvailable("native_list"))
        consentThenLoad("native_list")
        assertTrue(helper.nativeAdLoader.isAvailable("native_list"))
    }
}

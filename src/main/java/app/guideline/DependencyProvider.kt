/*
 * Builds or fetches one dependency on each call, chosen by the integer kind fixed at construction.
 * Each branch casts the captured función to the type it needs, so a value of the wrong type fails
 * with ClassCastException only when invoke runs, not when the object is made. Most branches return
 * a new object or a SharedPreferences, and the navigation and settings branches return Unit after
 * their side effect. Kind 11 keeps its result in a static field and reuses it. Any kind outside 0
 * to 18, negatives included, falls through to the Wi-Fi settings branch.
 */
package app.guideline

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.text.TextPaint

import app.ads.interstitial.BannerLoader
import app.ads.interstitial.OpenAdLoader
import app.coloring.view.QuizRankingView
import app.coloring.view.RankingView
import app.lorvitro.VideoListAdapter
import app.filter.SelectionCallback
import app.holder.DataHolder
import app.holder.VariantHolder
import app.preview.PreviewActionHandler
import app.ranking.QuizAdapter
import app.ranking.RankingAdapter

import holders.InterstitialHolder

import analytics.FirebaseAnalyticsHolder
import analytics.ScopedContext

import adsconfig.AdConfigHolder
import adsconfig.LocalConfigModule

import screens.WifiSettingsFragment

import encoding.ActivityHelper

import prefs.PreferencesHolder

import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.library.LibraryFragment
import com.veltelix.pirates.team.app.android.ui.fragments.setting.FeedbackFragment
import com.veltelix.pirates.team.app.android.ui.fragments.setting.SettingFragment
import com.veltelix.pirates.team.app.android.ui.widget.StrokedTextView
import com.facebook.appevents.j_2
import com.google.firebase.analytics.FirebaseAnalytics

class DependencyProvider(función: Any, kind: Int) : () -> Any {
    /**
     * Picks the branch of invoke and never changes after init.
     */
    val kind: Int
    val función: Any

    override fun invoke(): Any =
        when (kind) {
        // This returns the video the guideline screen was opened with. It throws if the fragment's
        // arguments hold no video.
        0 -> GuidelineFragmentArgs.fromBundle((función as GuidelineFragment).requireArguments()).video
        
        // Each call builds a new adapter, so callers that invoke this twice get two separate
        // adapters.
        1 -> VideoListAdapter(SelectionCallback(función as LibraryFragment, 3))
            
        // Kinds 2 and 3 run the same handler; the handler's own result is dropped and Unit is
        // returned.
        2,
        3 -> {
            (función as PreviewActionHandler).invoke()
            Unit
        }
            
        // Same navigation call as kind 5, differing only in the fragment type it casts to.
        4 -> {
            ActivityHelper.backToScreen(
                función as FeedbackFragment
            )
            Unit
        }
        
        5 -> {
            ActivityHelper.backToScreen(
                función as SettingFragment
            )
            Unit
        }
        
        // The paint copies the view's size and typeface at call time, so later changes to the view
        // do not reach a paint already returned.
        6 -> (TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                this.textSize = (función as StrokedTextView).getTextSize()
                this.typeface = (función as StrokedTextView).getTypeface()
            })
        
        7 -> RankingAdapter(SelectionCallback(función as QuizRankingView, 9))
        
        8 -> QuizAdapter(SelectionCallback(función as RankingView, 10))
            
        9 -> LocalConfigModule(función as VeltelixConfigDebuggerActivity)
        
        // Builds a fresh loader from the primary and secondary of the given loader, which must be
        // an InterstitialHolder and a BannerLoader.
        10 -> OpenAdLoader(
                (función as OpenAdLoader).primary as InterstitialHolder,
                (función as OpenAdLoader).secondary as BannerLoader,
                2
            )
        
        11 -> {
            val application = función as Application
            // Only the first call creates the holder; later calls return that same instance
            // whichever Application they pass.
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = AdConfigHolder(application)
            }
            AdConfigHolder.instance!!
        }
        
        12 -> j_2((función as DataHolder).first as Context)
        
        // Mode 0 is Context.MODE_PRIVATE, as in kinds 14, 17 and 18.
        13 -> (función as LocalConfigModule).context.getSharedPreferences(
                "VeltelixAdsLocalConfig",
                0
            )
        
        14 -> (función as AdConfigHolder).context.getSharedPreferences(
                "AppAdsConfig",
                0
            )
        
        15 -> j_2((función as ScopedContext).appContext)
        
        // getInstance returns the one process-wide FirebaseAnalytics object, so repeated calls
        // share it.
        16 -> FirebaseAnalytics.getInstance((función as FirebaseAnalyticsHolder).appContext)
        
        17 -> ((función as VariantHolder).primary as Context).getSharedPreferences(
                "PREF_NOTIFICATION_CONFIG", 0
            )
        
        18 -> (función as PreferencesHolder).context.getSharedPreferences("TrackingSharePref", 0)
        
        else -> {
            val fragment = función as WifiSettingsFragment
            try {
                // Android 10+ offers the connectivity panel, older versions the Wi-Fi settings
                if (Build.VERSION.SDK_INT >= 29) {
                    fragment.startActivity(Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"))
                } else {
                    fragment.startActivity(Intent("android.settings.WIFI_SETTINGS"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }
    }

    init {
        this.función = función
        this.kind = kind
    }
}

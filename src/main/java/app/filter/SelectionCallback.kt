/*
 * Routes one-argument UI and startup callbacks to per-case handlers. caseIndex picks a branch,
 * which casts receiver and the selection to the types it needs, then logs analytics events,
 * updates view models or adapters, navigates, shows ads or configures Koin. Branches 0 to 14 cover
 * the filter, guideline, language, library, onboarding ad, home tab, category, sound, ranking,
 * purchase and container screens plus application dependency setup. Any other index runs receiver
 * as a Function0. Every branch except 12 returns Unit; branch 12 returns whatever v_2.l gives
 * back.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.filter

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import ads.engine.events.TaggedRunnable
import app.ads.interstitial.AdsHelper
import app.clickthrough.BrowserDiModule
import app.coloring.view.QuizRankingView
import app.coloring.view.RankingView
import org.koin.core.KoinApplication as KoinConfiguration
import app.di.NetworkModule
import org.koin.core.logger.PrintLogger
import app.di.StorageModule
import app.onboarding.NativeAdFragment
import app.ui.binding.AppContainer
import org.koin.core.logger.Level as LogLevel
import org.koin.core.module.Module as ModuleBuilder
import com.google.android.material.tabs.TabLayout.Tab as TabItem
import app.viewmodel2.ViewModelModule
import com.veltelix.pirates.team.app.android.MainApplication
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.Sound
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import com.veltelix.pirates.team.app.android.data.model.ranking.Quiz
import com.veltelix.pirates.team.app.android.ui.fragments.filter.FilterFragment
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.library.LibraryFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.MainFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.item.ItemCategoryFragment
import com.veltelix.pirates.team.app.android.ui.fragments.setting.LanguageFragmentApp
import com.veltelix.pirates.team.app.android.ui.fragments.sound.SoundFragment
import com.ironsource.sdk.controller.v_2
import com.ironsource.zf
import com.language_onboard.data.model.Language
import com.language_onboard.data.model.LanguageSelector
import com.language_onboard.ui.fragment.language.CommonLanguageFragment
import org.koin.core.logger.Logger as AbstractLogger
import encoding.ActivityHelper
import encoding.CoroutineLauncher
import encoding.EventLogger
import encoding.ListUtils
import encoding.NativeAdLoader
import encoding.ViewVisibility
import java.io.Serializable
import java.util.ArrayList
import purchase.PurchaseFragment

// Shared callback: caseIndex selects the handler, receiver is the object it acts on.
class SelectionCallback(
    val receiver: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * The casts are unchecked, so pairing a caseIndex with the wrong receiver or selection type
     * throws ClassCastException when that branch runs.
     */
    override fun invoke(selection: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val fragment = receiver as FilterFragment
                val filter = selection as Filter
                // The chosen filter's id is sent under the "filter_types" key before its list is
                // loaded.
                EventLogger.logEvent(
                    fragment,
                    "click_choose_other_filter",
                    mapOf("filter_types" to filter.id)
                )
                val filterViewModel = fragment.viewModelLazy.value as FilterViewModel
                // Loading the chosen filter's list is handed to a FilterListLoader, started
                // through CoroutineLauncher with the view model.
                CoroutineLauncher.launch(filterViewModel, FilterListLoader(filterViewModel, filter, null))
                return Unit
            }
            1 -> {
                // Here the selection is the page position, written straight into the guideline
                // view model's currentPage.
                val index = selection as Int
                (receiver as GuidelineFragment).guidelineViewModel.currentPage.value = index
                return Unit
            }
            2 -> {
                val selected = selection as LanguageSelector
                val fragment = receiver as CommonLanguageFragment
                val adapter = fragment.adapterLazy.value
                // This is the tapped selector's position in the adapter's current list, or -1 if
                // it is absent, in which case the rebuilt list marks nothing selected. For
                // example, tapping the third row gives 2, so only the language at index 2 of
                // config.languages comes back selected. This relies on the adapter list following
                // the same order as config.languages.
                val previousIndex = adapter.currentList.indexOf(selected)
                val config = fragment.configLazy.value
                val languages = config.languages.toTypedArray()
                var index = 0
                val newSelectors = ArrayList<LanguageSelector>(languages.size)
                // The counter gives each language its position, so exactly one entry is flagged
                // when previousIndex is in range.
                for (entry in languages) {
                    val language = entry as Language
                    val i = index
                    index = i + 1
                    newSelectors.add(LanguageSelector(language, i == previousIndex))
                }
                adapter.submitList(newSelectors)
                // The native ad is requested only on the first selection.
                if (fragment.firstSelection) {
                    // The flag is cleared before the ad check, so later taps never request the ad
                    // again, even when the config flag was off on the first tap.
                    fragment.firstSelection = false
                    val activity = fragment.requireActivity()
                    // The native template loads into adContainer only when NativeAdLoader reports
                    // "native_language" enabled for this activity.
                    if (NativeAdLoader.isConfigFlagEnabled(activity, "native_language")) {
                        val holder = fragment.binding!!
                        NativeAdLoader.loadNativeTemplate(fragment, holder.adContainer, null)
                    }
                }
                return Unit
            }
            3 -> {
                val video = selection as VideoLocal
                val fragment = receiver as LibraryFragment
                EventLogger.logEvent(fragment, "click_detailed_my_video", null)
                val bundle = Bundle()
                // The check is made on the VideoLocal class, not on the instance. Parcelable is
                // preferred, Serializable is the fallback, and a class implementing neither throws
                // before any navigation happens.
                if (Parcelable::class.java.isAssignableFrom(VideoLocal::class.java)) {
                    bundle.putParcelable("videoLocal", video)
                } else if (Serializable::class.java.isAssignableFrom(VideoLocal::class.java)) {
                    bundle.putSerializable("videoLocal", video as Serializable)
                } else {
                    throw UnsupportedOperationException(VideoLocal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The destination reads the video from the bundle under the "videoLocal" key.
                ActivityHelper.navigate(fragment, R.id.chooseNfFragment, bundle)
                return Unit
            }
            4 -> {
                val slide = selection as String
                val fragment2 = receiver as NativeAdFragment
                // Only the "advertisement" slide does any work; every other slide name simply
                // returns Unit.
                if (slide == "advertisement") {
                    ViewVisibility.hide(fragment2.binding!!.loadingBinding.loadingView)
                    val activity = fragment2.requireActivity()
                    // One AdsHelper is shared. It is created with whichever activity first reaches
                    // this branch, and later calls reuse it.
                    if (AdsHelper.instance == null) {
                        AdsHelper.instance = AdsHelper(activity)
                    }
                    val adsHelper = AdsHelper.instance!!
                    // When arguments exist, the template type is the int stored under this exact
                    // key, including its trailing space; Bundle.getInt yields 0 if the key is
                    // missing.
                    fragment2.arguments?.let { args ->
                        val nativeRes = args.getInt("BUNDLE_NATIVE_RES ")
                        fragment2.binding!!.nativeAdView.setAdmobTemplateType(nativeRes)
                    }
                    // A ready "native_onboard_full" ad is shown immediately with the loading view
                    // hidden. Otherwise the loading view stays up and a load starts, with
                    // TaggedRunnable(3, fragment2, adsHelper) passed as its callback.
                    if (adsHelper.nativeAds.isAvailable("native_onboard_full")) {
                        val handler = fragment2.handler
                        val nativeTemplateView = fragment2.binding!!.nativeAdView
                        adsHelper.showNativeAd(fragment2, handler, "native_onboard_full", nativeTemplateView)
                        ViewVisibility.show(fragment2.binding!!.nativeAdView)
                        ViewVisibility.hide(fragment2.binding!!.loadingBinding.loadingView)
                    } else {
                        ViewVisibility.show(fragment2.binding!!.loadingBinding.loadingView)
                        val activity2 = fragment2.requireActivity()
                        adsHelper.loadNativeAd(activity2, "native_onboard_full", TaggedRunnable(3, fragment2, adsHelper))
                    }
                }
                return Unit
            }
            5 -> {
                val tabItem = selection as TabItem?
                val index = tabItem?.position ?: 0
                val event = when (index) {
                    0 -> "click_trending"
                    1 -> "click_squid_game_tab"
                    2 -> "click_battle_challenge_tab"
                    3 -> "click_coloring_challenge_tab"
                    4 -> "click_ranking_challenge_tab"
                    5 -> "click_guess_character_tab"
                    else -> return Unit
                }
                val fragment = receiver as MainFragment
                // Two events are logged per tab. For example, position 2 logs "click_tab_home" and
                // then "click_battle_challenge_tab".
                EventLogger.logEvent(fragment, "click_tab_home", null)
                EventLogger.logEvent(fragment, event, null)
                return Unit
            }
            6 -> {
                val item = selection as Video
                val fragment = receiver as ItemCategoryFragment
                // The video's filterId is what gets reported as "video_id".
                val videoId = item.filterId
                EventLogger.logEvent(
                    fragment,
                    "click_detailed_video",
                    mapOf("video_id" to videoId)
                )
                // The "full_home" interstitial is requested here, with TaggedRunnable(6, fragment,
                // item) carrying the clicked video along to the next step.
                ActivityHelper.showInterstitial(fragment, "full_home", TaggedRunnable(6, fragment, item))
                return Unit
            }
            7 -> {
                val selected = selection as LanguageSelector
                val fragment = receiver as LanguageFragmentApp
                // Selection is matched by country code rather than by position, so every language
                // sharing the tapped code comes back marked selected.
                val countryCode = selected.language.countryCode
                val adapter = fragment.adapter.value
                val languages = fragment.languages.value
                val selectors = ArrayList<LanguageSelector>(languages.size)
                for (lang in languages) {
                    selectors.add(LanguageSelector(lang, lang.countryCode == countryCode))
                }
                adapter.submitList(selectors)
                return Unit
            }
            8 -> {
                val sound = selection as Sound
                val fragment = receiver as SoundFragment
                // Tapping the sound that is already selected is ignored: no state change and no
                // event.
                if (sound.isSelected) {
                    return Unit
                }
                val viewModel = fragment.viewModelLazy.value
                // The new sound becomes the selected state and playback is flagged as stopped.
                viewModel.selectedSoundState.value = sound
                viewModel.isPlaying.value = false
                EventLogger.logEvent(
                    fragment,
                    if (sound.url.length == 0) "click_no_sound_list" else "click_play_sound",
                    null
                )
                return Unit
            }
            9 -> {
                // Branches 9 and 10 pass the new Quiz to the receiving ranking view's own update
                // method.
                QuizRankingView.onQuizUpdated(receiver as QuizRankingView, selection as Quiz)
                return Unit
            }
            10 -> {
                RankingView.updateQuiz(receiver as RankingView, selection as Quiz)
                return Unit
            }
            11 -> {
                val status = selection as Int
                val fragment = receiver as PurchaseFragment
                (fragment.binding!!.actionButton as TextView).isEnabled = true
                if (status == 5) {
                    (fragment.binding!!.actionButton as TextView).text = fragment.getString(R.string.restore)
                } else {
                    (fragment.binding!!.actionButton as TextView).text = fragment.getString(R.string.purchase_now)
                }
                return Unit
            }
            12 -> {
                val details = selection as zf
                // This is the only branch whose return value is not Unit.
                return v_2.l(receiver as v_2, details)
            }
            13 -> {
                val container = receiver as AppContainer
                // The pending action runs at most once and is then cleared; if it is null, nothing
                // runs.
                container.pendingAction?.run()
                container.pendingAction = null
                return Unit
            }
            14 -> {
                // Koin setup for the application. A PrintLogger is installed first, then a module
                // declaring the Android context is built and loaded on its own, and then the
                // storage, network and view model modules are loaded together.
                val koinConfiguration = selection as KoinConfiguration
                val application = receiver as MainApplication
                val logger: AbstractLogger = PrintLogger()
                val koin = koinConfiguration.koin
                koin.setupLogger(logger)
                val logLevel = LogLevel.INFO
                if (logger.isAt(logLevel)) {
                    koin.logger.log(logLevel, "[init] declare Android Context")
                }
                // BrowserDiModule(application, 1) fills the fresh module with the application
                // context's definitions.
                val appDefinition = BrowserDiModule(application, 1)
                val contextModule = ModuleBuilder(false)
                appDefinition.invoke(contextModule)
                koin.loadModules(ListUtils.singletonList(contextModule), true, false)
                val moduleList = listOf(StorageModule.module, NetworkModule.module, ViewModelModule.module)
                val timed = koin.logger.isAt(logLevel)
                // KoinApplication keeps its allowOverride flag private; true is its default.
                val allowOverride = true
                // Load time is measured and reported only when INFO logging is enabled.
                if (timed) {
                    val startTime = System.nanoTime()
                    koin.loadModules(moduleList, allowOverride, false)
                    // Nanoseconds become milliseconds; for example, 2,500,000 ns gives 2.5 ms.
                    val ms = (System.nanoTime() - startTime) / 1E06
                    // The count is the registry size after both loads, so it includes the context
                    // module's definitions as well as those of the three modules just timed.
                    val count = koin.instanceRegistry.instances.size
                    koin.logger.display(logLevel, "Started $count definitions in $ms ms")
                } else {
                    koin.loadModules(moduleList, allowOverride, false)
                }
                return Unit
            }
            else -> {
                (receiver as Function0<*>).invoke()
                return Unit
            }
        }
    }
}

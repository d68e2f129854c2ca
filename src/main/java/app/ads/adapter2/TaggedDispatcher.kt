/*
 * Holds one untyped target object and an integer type tag, and implements many unrelated listener
 * and loader interfaces by casting target to whatever each method needs. The loading methods
 * expect an array of SequenceableLoader, the label builders expect Resources, the JSON helpers
 * expect a LinkedHashMap, and the ad callbacks expect an AdPresenterState. onClicked,
 * onMenuClosed, onSubMenuOpened and onComplete branch on type to choose between two roles. The
 * secondary constructors choose target and tag together, so calling a method whose cast does not
 * match the constructed target fails with a cast exception. The companion holds a volatile shared
 * instance and a banner-key lookup over the ad configuration.
 */
package app.ads.adapter2

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.b_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Format
import android.os.ParcelFileDescriptor
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log as LogUtil
import androidx.media3.common.util.Util
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.facebook.FacebookSdk
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.appevents.InternalAppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import adconfig.AdConfigRepository
import adconfig.AdUnitConfig
import admodels.LoadedAd
import app.ads.cache.AdLoadListener
import app.ads.loader.AdLoadTask
import app.ads.store.AdStore
import app.tasks.SequenceableLoader
import app.reels.action.AnalyticsHostFragment
import app.reels.action.DispatchRunnable
import app.ads.parser.ViewHolderAdapter
import app.ads.parser.AdChoicesMenu
import app.ads.parser.AdPresenterState
import app.ads.parser.AdMenuListener
import app.ads.parser.AdViewHolder
import app.ads.cache.AdRequest
import app.holder.DataHolder
import appdelegate.WindowDelegate
import binding.GuidelineBinding
import common.TimeProvider
import kotlinx.coroutines.CancellableContinuation
import coroutine.BaseCoroutineView
import encoding.BannerLaunchUtil
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import loader.CollectionSizes
import media.MimeTypeUtil
import mediation.MediatedNativeAd
import menu.GoogleAdvertisingId
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.SubMenuBuilder
import range.UriRange
import segment.EventListener
import settings.DefaultSettingsTransform
import settings.Settings
import settings.SettingsTransform
import settings.SettingsV3Transform
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import org.chromium.net.d_2
import org.json.JSONException
import org.json.JSONObject

/**
 * target is a mutable var, so reassigning it changes which role every later call casts to; type is
 * fixed at construction.
 */
class TaggedDispatcher(@JvmField var target: Any?, @JvmField val type: Int) : 
    SequenceableLoader, AdMenuListener, ViewHolderAdapter, OnApplyWindowInsetsListener, EventListener, 
    AdLoadListener, BaseCoroutineView, OnCompleteListener<Any>, Subtitle, 
    CollectionSizes, UriLoader.LocalUriFetcherFactory<ParcelFileDescriptor>, GuidelineBinding, GoogleAdvertisingId, d_2, 
    MediaViewListener {

    /**
     * Type 18 wraps the context in an InternalAppEventsLogger (with a null key); every other type
     * wraps it in DataHolder.
     */
    constructor(context: Context, type: Int) : this(
        if (type == 18) InternalAppEventsLogger(context, null as String?) else DataHolder(context),
        type
    )

    /**
     * The list is wrapped in an unmodifiable view, so later changes to the original ArrayList
     * still show through. getCues casts target to a List of cues and returns it.
     */
    constructor(list: ArrayList<Any?>) : this(Collections.unmodifiableList(list), 9)

    /**
     * Type 15 gets a Glide ModelCache with a size limit of 500, and type 22 keeps a null target.
     * Type 26 gets the insertion-ordered map that putElement and copyElements use. Any other type
     * gets a HashSet.
     */
    constructor(type: Int) : this(
        when (type) {
            15 -> ModelCache<Any?, Any?>(500L)
            22 -> null
            26 -> LinkedHashMap<Any?, Any?>()
            else -> HashSet<Any?>()
        },
        type
    )

    /**
     * Tag 5 pairs Resources with the label builders, which look up every string through target.
     */
    constructor(resources: Resources) : this(resources, 5)

    /**
     * Same target kind and tag as the context/type constructor with type 18, but here the caller's
     * key is passed through instead of null.
     */
    constructor(context: Context, key: String?) : this(
        InternalAppEventsLogger(context, key), 18
    )

    /**
     * The view goes to a SoftwareKeyboardControllerCompat, which picks the API 30 controller or the
     * legacy one by itself. Tagged 13.
     */
    constructor(view: View) : this(
        SoftwareKeyboardControllerCompat(view),
        13
    )

    companion object {
        @JvmField
        @Volatile
        var instance: TaggedDispatcher? = null

        // Returns the backup unit key to use for adUnitId, or null. The shared repository is
        // created lazily on first use. If load() returns null, every lookup below yields null and
        // the method returns null.
        @JvmStatic
        fun findBannerKey(context: Activity, adUnitId: String): String? {
            if (AdConfigRepository.instance == null) {
                AdConfigRepository.instance = AdConfigRepository(context)
            }
            val bannerAd = AdConfigRepository.instance!!
            val xmlName = bannerAd.load()

            // For example, a unit with backupKey "b": if unit "b" exists and is enabled, "b" is
            // returned. If "b" is missing or disabled, the generic fallback below is tried.
            val section = xmlName?.units?.get(adUnitId) as AdUnitConfig?
            if (section?.backupKey != null) {
                // the backup unit is only used while it is enabled
                val itemUiState = xmlName?.units?.get(section.backupKey) as AdUnitConfig?
                if (itemUiState != null && itemUiState.enabled) {
                    return section.backupKey
                }
            }

            // This fallback is reached both when the unit has no backup key and when its backup is
            // unusable.
            val pagerState = xmlName?.units?.get("native_banner_backup") as AdUnitConfig?
            if (pagerState != null && pagerState.enabled) {
                return "native_banner_backup"
            }

            return null
        }
    }

    /**
     * The error is always logged. It reaches listeners only when the dispatcher has a handler, by
     * posting a DispatchRunnable tagged 4 to it; with no handler the error is only logged.
     */
    fun logAudioSinkError(exception: Exception) {
        LogUtil.e("MediaCodecAudioRenderer", "Audio sink error", exception)
        val AdData = (target as AnalyticsHostFragment).eventDispatcher
        val TREE_FAILED = AdData.handler as Handler?
        if (TREE_FAILED != null) {
            TREE_FAILED.post(DispatchRunnable(AdData, exception, 4))
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        // getInt throws JSONException when "settings_version" is missing or not numeric. Version 3
        // selects the V3 transform; any other version logs an error and falls back to default
        // values.
        val settingsJsonVersion = json.getInt("settings_version")
        val transform: SettingsTransform = if (settingsJsonVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $settingsJsonVersion. Using default settings values.",
                null
            )
            DefaultSettingsTransform()
        } else {
            SettingsV3Transform()
        }
        return transform.parse(target as TimeProvider, json)
    }

    fun putElement(
        key: String,
        element: JsonElement
    ): JsonElement? {
        // Returns the element previously stored under key, or null; insertion order is kept for
        // copyElements.
        return (target as LinkedHashMap<String, JsonElement>).put(key, element)
    }

    override fun onDisplayed(context: Context) {
        // Stops any playing player before the display is tracked.
        val command = target as AdPresenterState
        val ConnectedAccountItem = command.player
        ConnectedAccountItem?.stop()
        command.tracker.trackDisplay(command.ad, context)
    }

    /**
     * This method and the other segment methods describe one segment that spans the whole period:
     * count 1, first and available index 0, start time 0, and every time maps to index 0.
     */
    override fun segmentDurationUs(segmentIndex: Long, periodDurationUs: Long): Long = periodDurationUs

    /**
     * Type 3: nothing happens without a click action. With no click handler, the action URL is
     * launched directly; a handler that does not consume the click gets performClick; a consuming
     * handler leaves the click alone. Every other type just dismisses the ad choices menu.
     */
    override fun onClicked() {
        when (type) {
            3 -> {
                val fragment = target as AdPresenterState
                val player = (fragment.adView as AdViewHolder).view.context
                val firstTrait = fragment.ad.clickAction
                if (firstTrait != null) {
                    val holder = fragment.clickHandler
                    if (holder == null || !holder.consumesClick()) {
                        if (holder == null) {
                            BannerLaunchUtil.launch(player, firstTrait.url as String, null, null, null)
                        } else {
                            holder.performClick(player)
                        }
                    }
                }
            }
            else -> {
                val dialog = target as AdChoicesMenu
                dialog.dismiss()
            }
        }
    }

    /**
     * Repeats rounds while any loader made progress, and stops at once when no loader has a next
     * load position. Example: loaders at 1000 and 3000 with positionUs 2000 give next 1000. Only
     * the first is eligible, because 3000 is neither the earliest position nor at or behind 2000.
     * The result is true if any round made progress.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        var madeProgressThisIteration: Boolean
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            madeProgressThisIteration = false
            for (sampleStream in target as Array<SequenceableLoader>) {
                val loaderNextLoadPositionUs = sampleStream.getNextLoadPositionUs()
                // loaders at the earliest position, or behind the playback position, may load
                if (loaderNextLoadPositionUs == nextLoadPositionUs
                    || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)
                ) {
                    // or is used instead of || so that every eligible loader gets continueLoading
                    // in this round, not just the first that succeeds.
                    madeProgressThisIteration = madeProgressThisIteration or sampleStream.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    override fun onMenuClosed(menu: MenuBuilder, closeAll: Boolean) {
        when (type) {
            // Type 24 hands the closed menu to the window delegate; other types close the root of
            // a submenu and then forward the close to the b_2 target's listener, if any.
            24 -> {
                val gravity = target as WindowDelegate
                gravity.closeActionMenu(menu)
            }
            else -> {
                if (menu is SubMenuBuilder) {
                    menu.rootMenu.close(false)
                }
                val callback = (target as b_2).g
                callback?.onMenuClosed(menu, closeAll)
            }
        }
    }

    /**
     * Returns the same constant whatever the period and time.
     */
    override fun nextAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long = -9223372036854775807L

    override fun buildLoader(registry: MultiModelLoaderFactory): ModelLoader<Uri, ParcelFileDescriptor> {
        // Passes this as the fetcher factory, so every Uri load goes through build() and thus
        // through the ContentResolver target.
        return UriLoader(this)
    }

    /** The insets last stored for the app bar (AppBarLayout keeps its own copy private). */
    private var lastInsets: WindowInsetsCompat? = null

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val parent = target as AppBarLayout
        // Insets are kept only when the app bar fits system windows; otherwise null is stored, so
        // the top inset counts as 0 and drawing is turned off.
        val height = if (parent.fitsSystemWindows) windowInsets else null
        // Unchanged insets return early, skipping the redraw flag and relayout; the insets are
        // always returned unconsumed.
        if (Objects.equals(lastInsets, height)) {
            return windowInsets
        }
        lastInsets = height
        // Drawing stays enabled only while the status bar foreground is set and the top inset is
        // positive.
        parent.setWillNotDraw(!(parent.statusBarForeground != null && (height?.systemWindowInsetTop ?: 0) > 0))
        // Relayout lets the app bar pick up the new top inset.
        parent.requestLayout()
        return windowInsets
    }

    override fun segmentUri(segmentIndex: Long): UriRange = target as UriRange

    /**
     * Long.MIN_VALUE marks a finished loader and is skipped. Example: 5000, MIN_VALUE and 3000
     * give 3000; if every loader is finished, the result is MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        var bufferedPositionUs = Long.MAX_VALUE
        for (sampleStream in target as Array<SequenceableLoader>) {
            val primaryView = sampleStream.getBufferedPositionUs()
            if (primaryView != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, primaryView)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Together with the event methods below, this is a subtitle with a single event at time 0: the
     * same cue list holds at any non-negative time, and before 0 there are no cues.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        return if (timeUs >= 0) {
            target as List<Cue>
        } else {
            Collections.emptyList<Cue>()
        }
    }

    override fun getEventTime(index: Int): Long {
        // Only index 0 exists, since getEventTimeCount is 1; any other index throws
        // IllegalArgumentException.
        Assertions.checkArgument(index == 0)
        return 0L
    }

    override fun getEventTimeCount(): Int = 1

    /**
     * Before time 0 the single event is still ahead (index 0); from 0 on, -1 means no further
     * events.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int = if (timeUs < 0L) 0 else -1

    /**
     * Same rule as getBufferedPositionUs: the minimum over unfinished loaders, or MIN_VALUE when
     * all are finished. continueLoading depends on this value.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        for (sampleStream in target as Array<SequenceableLoader>) {
            val primaryView = sampleStream.getNextLoadPositionUs()
            if (primaryView != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, primaryView)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun getRoot(): View = target as ConstraintLayout

    override fun getTimeUs(segmentIndex: Long): Long = 0L

    @Throws(FileNotFoundException::class)
    override fun h(): FileChannel {
        // Each call opens a new FileInputStream on the File target. A missing file throws
        // FileNotFoundException.
        return FileInputStream(target as File).channel
    }

    override fun firstAvailableIndex(periodDurationUs: Long, nowUnixTimeUs: Long): Long = 0L

    /**
     * True as soon as any loader is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        for (sampleStream in target as Array<SequenceableLoader>) {
            if (sampleStream.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun segmentCount(periodDurationUs: Long): Long = 1L

    override fun build(uri: Uri): DataFetcher<ParcelFileDescriptor> {
        // Each Uri is read as a ParcelFileDescriptor through the ContentResolver target.
        return FileDescriptorLocalUriFetcher(target as ContentResolver, uri)
    }

    override fun isExplicit(): Boolean = true

    /**
     * Stores the loaded ad under its request's placement ID, replacing any ad stored earlier for
     * that placement. ConcurrentHashMap rejects a null key or value with NullPointerException.
     */
    override fun onAdLoaded() {
        val t = target as AdLoadTask
        ((t.store as AdStore).ads as ConcurrentHashMap<Any?, Any?>)
            .put((t.request as AdRequest).placementId, t.ad as LoadedAd)
    }

    override fun onComplete(LoadResult: Task<Any>) {
        when (type) {
            // Type 11 releases the latch on any outcome, whether success, failure or cancellation.
            11 -> (target as CountDownLatch).countDown()
            else -> {
                // The exception is checked first, so a failed task resumes with failure. A
                // cancelled task without an exception cancels the continuation, and anything else
                // resumes it with the task result.
                val ikm = LoadResult.exception
                val continuation = target as CancellableContinuation<Any?>
                if (ikm == null) {
                    if (LoadResult.isCanceled) {
                        continuation.cancel(null)
                    } else {
                        continuation.resumeWith(Result.success(LoadResult.result))
                    }
                } else {
                    continuation.resumeWith(Result.failure(ikm))
                }
            }
        }
    }

    /**
     * Fullscreen, playback and volume events from the media view are ignored; only onComplete
     * acts.
     */
    override fun onEnterFullscreen(mediaView: MediaView?) {}

    override fun onExitFullscreen(mediaView: MediaView?) {}

    override fun onFullscreenBackground(mediaView: MediaView?) {}

    override fun onFullscreenForeground(mediaView: MediaView?) {}

    override fun onPause(mediaView: MediaView?) {}

    override fun onPlay(mediaView: MediaView?) {}

    override fun onVolumeChange(mediaView: MediaView?, volume: Float) {}

    /**
     * Tracks event code i against the presenter's ad, using the ad view's context; the second
     * argument is always null.
     */
    fun notifyEvent(i: Int) {
        val presenter = target as AdPresenterState
        val tracker = presenter.tracker
        val adView = presenter.adView as AdViewHolder
        val contentType = adView.view.context
        tracker.trackEvent(presenter.ad, null, i, contentType)
    }

    override fun firstIndex(): Long = 0L

    override fun availableCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long = 1L

    /**
     * Forwards the position to every loader in order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        for (l in target as Array<SequenceableLoader>) {
            l.reevaluateBuffer(positionUs)
        }
    }

    fun copyElements(): JsonObject {
        // Builds a JsonObject from the elements collected by putElement, in insertion order.
        return JsonObject(target as LinkedHashMap<String, JsonElement>)
    }

    /**
     * An empty or "und" language gives no language part. Otherwise the language's display name is
     * shown in the display locale, taking the DISPLAY category from API 24 on, and its first code
     * point is upper-cased. For example, "fr" shown in a French locale gives "Français". The role
     * flags label is then joined to it; if both are empty, the format's own label or "" is
     * returned.
     */
    fun formatLanguageLabel(format: Format): String {
        val language = format.language
        val formatDescription = if (TextUtils.isEmpty(language) || "und" == language) {
            ""
        } else {
            val locale = Locale.forLanguageTag(language)
            val displayLocale = if (Util.SDK_INT >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            val description = locale.getDisplayName(displayLocale)
            if (TextUtils.isEmpty(description)) {
                ""
            } else {
                try {
                    // offsetByCodePoints keeps a surrogate pair whole, so the first character is
                    // never split before upper-casing.
                    val firstCodePointLength = description.offsetByCodePoints(0, 1)
                    description.substring(0, firstCodePointLength).uppercase(displayLocale) +
                        description.substring(firstCodePointLength)
                } catch (exception: IndexOutOfBoundsException) {
                    description
                }
            }
        }
        val roleFlagLanguage = joinLabels(formatDescription, buildRoleFlagsLabel(format))
        if (TextUtils.isEmpty(roleFlagLanguage)) {
            val label = format.label
            return if (!TextUtils.isEmpty(label)) label!! else ""
        }
        return roleFlagLanguage
    }

    /**
     * Each role bit checked adds one resource string, joined in a fixed order; the mask 1088 (1024
     * + 64) adds its label when either bit is set. No matching bit gives "".
     */
    fun buildRoleFlagsLabel(format: Format): String {
        val inactiveTypeLabel =
            if ((format.roleFlags and 2) != 0) (target as Resources).getString(2132017432) else null
        var pictureUrl = inactiveTypeLabel ?: ""
        if ((format.roleFlags and 4) != 0) {
            pictureUrl = joinLabels(
                pictureUrl,
                (target as Resources).getString(2132017435)
            )
        }
        if ((format.roleFlags and 8) != 0) {
            pictureUrl =
                joinLabels(pictureUrl, (target as Resources).getString(2132017434))
        }
        if ((format.roleFlags and 1088) != 0) {
            pictureUrl = joinLabels(
                pictureUrl,
                (target as Resources).getString(2132017433)
            )
        }
        return pictureUrl
    }

    /**
     * When the MIME type gives no track type (-1), it is inferred in order: a video codec, an
     * audio codec, any known width or height (video), then any channel count or sample rate
     * (audio). An undecidable format stays -1 and gets only the language label.
     */
    fun buildTrackLabel(format: Format): String {
        var trackType = MimeTypeUtil.trackTypeOf(format.sampleMimeType)
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        if (trackType == -1) {
            trackType = when {
                MimeTypeUtil.videoMimeTypeOf(format.codecs) != null -> 2
                MimeTypeUtil.audioMimeTypeOf(format.codecs) != null -> 1
                width != -1 || height != -1 -> 2
                channelCount != -1 || format.sampleRate != -1 -> 1
                else -> -1
            }
        }
        val adjustedBitrate =
            if (trackType == 2) {
                // Video: role flags, then width by height when both are known, then bitrate in
                // Mbps. For example, a bitrate of 2500000 is formatted as 2.5.
                joinLabels(
                    buildRoleFlagsLabel(format),
                    if (width != -1 && height != -1) (target as Resources).getString(
                        2132017431,
                        width,
                        height
                    ) else "",
                    if (format.bitrate != -1) (target as Resources).getString(
                        2132017429,
                        format.bitrate / 1000000.0f
                    ) else ""
                )
            } else if (trackType == 1) {
                joinLabels(
                    formatLanguageLabel(format),
                    if (channelCount != -1 && channelCount >= 1) {
                        if (channelCount == 1) {
                            (target as Resources).getString(2132017430)
                        } else if (channelCount == 2) {
                            (target as Resources).getString(2132017439)
                        } else if (channelCount == 6 || channelCount == 7) {
                            (target as Resources).getString(2132017441)
                        } else if (channelCount == 8) {
                            (target as Resources).getString(2132017442)
                        } else {
                            (target as Resources).getString(2132017440)
                        }
                    } else {
                        ""
                    },
                    if (format.bitrate != -1) (target as Resources).getString(
                        2132017429,
                        format.bitrate / 1000000.0f
                    ) else ""
                )
            } else {
                formatLanguageLabel(format)
            }
        // An empty label falls back to a string holding the raw language code when it is not
        // blank, else to a generic string.
        if (adjustedBitrate.isEmpty()) {
            val language = format.language
            return if (language != null && !language.trim().isEmpty()) {
                (target as Resources).getString(2132017444, language)
            } else {
                (target as Resources).getString(2132017443)
            }
        }
        return adjustedBitrate
    }

    /**
     * Empty labels are skipped. The first non-empty label is taken as is, and each later one is
     * combined through a formatting resource. For example, ("", "A", "B") gives "A" and then the
     * resource string applied to "A" and "B".
     */
    fun joinLabels(vararg labels: String): String {
        var joinedLabels = ""
        for (label in labels) {
            if (label.length > 0) {
                if (TextUtils.isEmpty(joinedLabels)) {
                    joinedLabels = label
                } else {
                    joinedLabels =
                        (target as Resources).getString(2132017428, joinedLabels, label)
                }
            }
        }
        return joinedLabels
    }

    override fun onSubMenuOpened(menu: MenuBuilder): Boolean {
        when (type) {
            24 -> {
                val windowCallback = (target as WindowDelegate).window.callback
                // Type 24 forwards to the window's callback with feature id 108 and reports the
                // submenu as handled even when there is no callback.
                windowCallback?.onMenuOpened(108, menu)
                return true
            }
            else -> {
                val callback = target as b_2
                val rootMenu = callback.d
                var opened = false
                // The b_2 target's root menu never counts as opened and returns false. Any other
                // menu is cast to SubMenuBuilder, which throws if it is not one, and its item ID
                // is recorded before the listener decides the result.
                if (menu !== rootMenu) {
                    callback.A = (menu as SubMenuBuilder).item.itemId
                    val listener = callback.g
                    if (listener != null) {
                        opened = listener.onSubMenuOpened(menu)
                    }
                }
                return opened
            }
        }
    }

    fun logFacebookEvent(bundle: Bundle, key: String) {
        val sdk = FacebookSdk
        // The event is forwarded only while automatic app event logging is enabled; otherwise it
        // is dropped.
        if (sdk.getAutoLogAppEventsEnabled()) {
            (target as InternalAppEventsLogger).logEventImplicitly(key, bundle)
        }
    }

    override fun onComplete(mediaView: MediaView?) {
        // Video completion is forwarded only when the mediated ad has a callback; otherwise it is
        // dropped.
        val mediationNativeAdCallback = (target as MediatedNativeAd).callback
        if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.onVideoComplete()
        }
    }

    override fun segmentIndexAt(timeUs: Long, periodDurationUs: Long): Long = 0L

    /** The ad's menu button: opens the ad-choices menu of the native ad presenter, if it has one. */
    fun onMenuButtonClick() {
        val presenter = target as AdPresenterState
        val context = (presenter.adView as AdViewHolder).view.context
        // Without an ad choices menu the click does nothing.
        presenter.adChoicesMenu?.show(context)
    }
}

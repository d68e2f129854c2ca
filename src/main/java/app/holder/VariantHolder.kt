/*
 * Holds a numeric kind and two untyped slots, primary and secondary, so that one class can serve
 * many unrelated roles: a data source factory, a WebVTT subtitle parser, a Glide bitmap encoder
 * and fetch callback, native ad event forwarding, Room preference access, metadata name lookup and
 * a weighted random pick. Each constructor fixes the kind and fills the two slots with the objects
 * one role needs. Each role method gets them back by casting, so a method only works on a holder
 * built for its role. Among the methods, only getRoot reads kind itself. Most ad events reach the
 * engine's listeners only while the engine's current adapter is the very object held in secondary.
 */
package app.holder

import app.tasks.NetworkStatTask
import adapters.MediationAdapter
import adload.LoadingError
import admob.BannerListener
import android.content.Context
import androidx.core.os.bundleOf
import androidx.media3.common.Format
import androidx.media3.common.ParserException
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ColorParser
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.LegacySubtitleUtil
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttCssStyle
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import androidx.media3.extractor.text.webvtt.WebvttParserUtil
import androidx.media3.extractor.ts.TsPayloadReader
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.Preference
import app.guideline.DependencyProvider
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.google.common.base.Ascii
import okio.Buffer
import okio.ByteString
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.work.impl.WorkDatabase_Impl
import banner.BannerCallback
import banners.PromoBanner
import binding.RootViewBinding
import blocking.AdBlocker
import cachefill.ComputeEntry
import chain.LinkNode
import classdata.ClassData
import classdata.ClassDataFinder
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textview.MaterialTextView
import continuations.ContinuationCallable
import dao.EntityInserter
import deserial.ClassDataSource
import factories.BaseFactory
import finders.KotlinClassFinder
import app.startup.FrameValue
import frames.FrameInfo
import functions.LookupFunction
import ids.ClassId
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import json.JsonEscapes
import kotlin.random.Random
import loadengine.SourceGenerator
import media.StateUpdate
import mediation.AdLoadingError
import mediation.AdapterCallback
import mediation.BackgroundExecutor
import mediation.NativeAdEngine
import mediation.NetworkConfig
import mediation.StatSender
import metadata.QualifiedName
import metadata.QualifiedNameTable
import metadata.StringTable
import names.NameResolver
import nativead.NativeAd
import nativead.NativeAdListener
import pipeline.InputStage
import pipeline.StageFactory
import pipeline.StageInput
import pipeline.StageOptions
import reflection.ClassRef
import reflectids.ReflectClassIds
import reporting.WorkController
import runners.HolderRunnable
import serialcache.CacheEntry
import serialcache.ClassCacheMap
import serialcache.SerializerCache
import serialcache.SoftSlot
import serialization.Serializer
import shared.AdLog
import shared.ClassMapping
import shared.KotlinClassLookup
import stage.Stage
import versions.MetadataVersion
import webvtt.CssParser
import webvtt.CueParser
import webvtt.WebvttSubtitle

/**
 * The three fields are public and mutable, and every role method casts them on each call, so
 * swapping a slot's contents changes what the next call uses.
 */
class VariantHolder(
    @JvmField var kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : DataSource.Factory,
    SubtitleParser,
    StageFactory,
    NativeAdListener,
    DataFetcher.DataCallback<Any?>,
    SuccessContinuation<Any?, Any?>,
    ResourceEncoder<BitmapDrawable>,
    RootViewBinding,
    SerializerCache,
    ClassDataFinder,
    NameResolver {

    /**
     * Leaves both slots null; the flag is not kept, and the caller must fill primary and secondary
     * before any role method can run.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Takes the slots in reverse order, secondary first and primary second, with the kind last;
     * the flag is not kept.
     */
    constructor(secondary: Any?, primary: Any?, flag: Boolean, kind: Int) : this(kind, primary, secondary)

    /**
     * Weighted choice for pickWeightedItem (kind 9). Both lists must be non-empty and the same size,
     * and the percentages, each truncated to an Int, must add up to exactly 100. For example, [50,
     * 30, 20] passes and [33.5, 66.5] fails, since it becomes 33 + 66 = 99.
     */
    constructor(items: List<*>, percentages: List<*>) : this(9, items, percentages) {
        // The checks run in order: empty lists first, then a size mismatch, then the sum, so an
        // empty list is reported even when the sizes also differ.
        if (items.isEmpty()) {
            throw IllegalArgumentException("List of items must not be empty")
        }
        if (percentages.isEmpty()) {
            throw IllegalArgumentException("List of percentages must not be empty")
        }
        if (items.size != percentages.size) {
            throw IllegalArgumentException("Items and percentages must have the same size")
        }
        var total = 0
        // The cast is unchecked, so an element that is not a Number fails here with a
        // ClassCastException rather than an IllegalArgumentException.
        for (number in percentages as List<Number>) {
            total += number.toInt()
        }
        if (total != 100) {
            throw IllegalArgumentException("Percentages must add up to 100")
        }
    }

    /**
     * Kind 25: the string table and qualified-name table read by getString, getItemDefinition,
     * getQualifiedClassName and isLocalClassName.
     */
    constructor(strings: StringTable, qualifiedNames: QualifiedNameTable) : this(25, strings, qualifiedNames)

    /**
     * Kind 0: the work database plus an EntityInserter built on it, used by insertEntity and
     * getLongValue.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, EntityInserter(database, 2))

    /**
     * Kind 24: the closed-caption formats and a track output array of the same size, which
     * createTracks fills and handleEmsgBox writes to; until createTracks runs, every entry is
     * null.
     */
    constructor(formats: List<*>) : this(24, formats, arrayOfNulls<TrackOutput>(formats.size))

    /**
     * Kind 8: a fresh FrameInfo, which resolve overwrites, and the given value, which valueFor
     * hands back.
     */
    constructor(value: FrameValue) : this(8, FrameInfo(0), value)

    /**
     * Kind 21: the lookup function and a fresh ClassCacheMap, which serializerFor consults.
     */
    constructor(compute: LookupFunction) : this(21, compute, ClassCacheMap())

    /**
     * Kinds 8 and 28 get their own slot contents; every other kind gets the byte array and CSS
     * parser pair that parse needs.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            8 -> {
                primary = FrameInfo(0)
                secondary = null
            }

            // The second node is built from the first, and both are kept.
            28 -> {
                val first = LinkNode(3)
                primary = first
                secondary = LinkNode(first, 1)
            }

            else -> {
                // Both objects are reused by every parse call, which resets the byte array to the
                // new input before reading.
                primary = ParsableByteArray()
                secondary = CssParser()
            }
        }
    }

    // Kinds 4 and 19 keep the given context; any other kind becomes a data source factory (kind 1).
    constructor(context: Context, kind: Int) : this(
        if (kind == 4 || kind == 19) kind else 1,
        if (kind == 4 || kind == 19) context else context.applicationContext,
        if (kind == 4 || kind == 19) null else DefaultHttpDataSource.Factory(),
    ) {
        // For kind 19 the secondary slot becomes a lazy value whose initializer is a
        // DependencyProvider given this holder, so that work runs on first access, not during
        // construction.
        if (kind == 19) {
            secondary = lazy(DependencyProvider(this, 17))
        }
    }

    /**
     * Kind 1 with a caller-supplied HTTP factory; like the context constructor, it stores the
     * application context rather than the given one.
     */
    constructor(context: Context, baseFactory: DefaultHttpDataSource.Factory) : this(
        1,
        context.applicationContext,
        baseFactory
    )

    /**
     * Kind 20 keeps the string in primary and leaves secondary null.
     */
    constructor(value: String) : this(20, value, null)

    /** A binding whose root is the text view itself (kind 16). */
    constructor(root: MaterialTextView, textView: MaterialTextView) : this(16, root, textView)

    /** The text view of a kind 16 binding. */
    val textView: MaterialTextView
        get() = secondary as MaterialTextView

    companion object {
        @JvmStatic
        fun of(vararg matching: String): VariantHolder {
            try {
                val encodedPrefixes = arrayOfNulls<ByteString>(matching.size)
                val buffer = Buffer()
                for (i in matching.indices) {
                    val libraryClasses = matching[i]
                    val replacements = JsonEscapes.REPLACEMENT_CHARS
                    buffer.writeByte('"'.code)
                    val length = libraryClasses.length
                    var last = 0
                    // Runs of characters that need no escape are written as one slice, from last
                    // up to pos, and last then moves past the escaped character. For a
                    // three-character name whose last character is U+2029, pos 2 writes the first
                    // two characters and then the escape, and last becomes 3, equal to the length,
                    // so the tail copy after the loop writes nothing.
                    for (pos in 0 until length) {
                        val ch: Char = libraryClasses[pos]
                        val replacement: String
                        if (ch.code < 0x80) {
                            // A null table entry means the character needs no escape; the loop
                            // moves on, and the character is later copied as part of a run.
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else if (ch == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        if (last < pos) {
                            buffer.writeUtf8(libraryClasses, last, pos)
                        }
                        buffer.writeUtf8(replacement)
                        last = pos + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(libraryClasses, last, length)
                    }
                    buffer.writeByte('"'.code)
                    // Drops the opening quote just written, so each entry is the escaped name
                    // followed by its closing quote. Reading the rest then drains the buffer,
                    // leaving it empty for the next name.
                    buffer.readByte()
                    encodedPrefixes[i] = buffer.readByteString(buffer.size)
                }
                // Kind 7: a copy of the names and an okio Options built from the encoded entries
                // in the same order, so index i refers to the same name in both. Every array slot
                // was filled in the loop before requireNoNulls runs.
                return VariantHolder(7, matching.clone(), okio.Options.of(*encodedPrefixes.requireNoNulls()))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }

    /**
     * The kind stays as it was, so later role calls that cast either slot to a non-null type
     * throw.
     */
    fun clear() {
        primary = null
        secondary = null
    }

    /**
     * Kind 0. The insert runs inside a transaction and must not be called on the main thread. If
     * the insert throws, endTransaction runs without setTransactionSuccessful, so nothing is
     * committed.
     */
    fun insertEntity(preference: Preference) {
        val __db: RoomDatabase = primary as WorkDatabase_Impl
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            (secondary as EntityInserter).insert(preference)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Primary is the adapter callback and secondary the mediation adapter. The result reaches the
     * AdChoices listener only when the engine's current adapter is this same secondary object and
     * such a listener is set. The first log line is written in every case, whatever success says.
     */
    fun onAdChoicesIconLoad(success: Boolean) {
        AdLog.debug(null, "MyTargetNativeAdAdapter: AdChoices icon downloading successfully")
        val adapter = primary as AdapterCallback
        val engine = adapter.engine as NativeAdEngine
        if (engine.currentAdapter === secondary) {
            val listener = engine.nativeAd.adChoicesIconListener
            if (listener != null) {
                val networkName = (adapter.config as NetworkConfig).name
                val builder: StringBuilder
                val suffix: String
                // Both branches build the same prefix and append the network name directly after
                // it; they differ only in the suffix.
                if (success) {
                    builder = StringBuilder("MediationNativeAdEngine: AdChoices icon from")
                    builder.append(networkName)
                    suffix = " ad network loaded successfully"
                } else {
                    builder = StringBuilder("MediationNativeAdEngine: AdChoices icon from")
                    builder.append(networkName)
                    suffix = " hasn't loaded"
                }
                AdLog.debug(null, builder.append(suffix).toString())
                listener.onAdChoicesIconLoad(success)
            }
        }
    }

    /**
     * The close events skip the current-adapter check and go to the native ad's close listener
     * whenever one is set.
     */
    fun onManualCloseAd(ad: NativeAd) {
        AdLog.debug(null, "MyTargetNativeAdAdapter: the ad [" + ad + "] should close manually")
        val nativeAd = ((primary as AdapterCallback).engine as NativeAdEngine).nativeAd
        val listener = nativeAd.closeListener
        listener?.onManualCloseAd(nativeAd)
    }

    fun onAutoCloseAd(ad: NativeAd) {
        AdLog.debug(null, "MyTargetNativeAdAdapter: the ad [" + ad + "] should close automatically")
        val nativeAd = ((primary as AdapterCallback).engine as NativeAdEngine).nativeAd
        val listener = nativeAd.closeListener
        listener?.onAutoCloseAd(nativeAd)
    }

    /**
     * With no close listener set, this returns true, so automatic closing is the default.
     */
    fun shouldCloseAutomatically(): Boolean {
        AdLog.debug(null, "MyTargetNativeAdAdapter: call 'shouldCloseAutomatically' for the ad")
        val listener = ((primary as AdapterCallback).engine as NativeAdEngine).nativeAd.closeListener
        return if (listener == null) true else listener.shouldCloseAutomatically()
    }

    // Splits a qualified name into package parts, class parts and whether it is local.
    fun getItemDefinition(index: Int): Triple<LinkedList<String>, LinkedList<String>, Boolean> {
        // Walks from the given entry through parentQualifiedName until it reaches -1, adding each
        // short name at the front, so both lists come out outermost first. Starting at an entry
        // for class Entry whose parent is class Map, under package collections under package
        // kotlin, this gives packages [kotlin, collections] and classes [Map, Entry].
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var local = false
        var current = index
        while (current != -1) {
            val name = (secondary as QualifiedNameTable).qualifiedNameList[current] as QualifiedName
            val shortName = (primary as StringTable).stringList[name.shortName] as String
            // Ordinal 0 adds a class part, 1 a package part, and 2 a class part that also marks
            // the result local; any other ordinal adds nothing. The !! throws if an entry has no
            // kind.
            when (name.kind!!.ordinal) {
                0 -> classNames.addFirst(shortName)
                1 -> packageNames.addFirst(shortName)
                2 -> {
                    classNames.addFirst(shortName)
                    local = true
                }
            }
            current = name.parentQualifiedName
        }
        return Triple(packageNames, classNames, local)
    }

    /**
     * Posts a HolderRunnable carrying this holder and the callback to the Handler in primary; with
     * no handler, nothing is posted and the callback is not reached from here.
     */
    fun postResult(iCallback: StateUpdate) {
        val handler = primary as Handler?
        handler?.post(HolderRunnable(14, this, iCallback))
    }

    /**
     * Passes the error together with secondary, the adapter that failed, to the adapter callback;
     * unlike show and click, this event has no current-adapter check.
     */
    override fun onNoAd(error: LoadingError) {
        AdLog.debug(
            null,
            "MyTargetNativeAdAdapter: No ad (" + (error as AdLoadingError).message + ")"
        )
        (primary as AdapterCallback).handleNoAd(
            error,
            secondary as MediationAdapter
        )
    }

    /**
     * When secondary is the current adapter, this sends the network's click statistics if the
     * engine still has a context, then notifies the native ad's listener. The listener is called
     * even when no context is available.
     */
    override fun onClick() {
        AdLog.debug(null, "MyTargetNativeAdAdapter: Ad clicked")
        val adapter = primary as AdapterCallback
        val engine = adapter.engine as NativeAdEngine
        if (engine.currentAdapter === secondary) {
            val context = engine.getContext()
            if (context != null) {
                StatSender.send(context, (adapter.config as NetworkConfig).statHolder.statsFor("click"))
            }
            val listener = engine.nativeAd.listener
            listener?.onClick()
        }
    }

    /**
     * Same path as onClick, but with the show statistics.
     */
    override fun onShow() {
        AdLog.debug(null, "MyTargetNativeAdAdapter: Ad shown")
        val adapter = primary as AdapterCallback
        val engine = adapter.engine as NativeAdEngine
        if (engine.currentAdapter === secondary) {
            val context = engine.getContext()
            if (context != null) {
                StatSender.send(context, (adapter.config as NetworkConfig).statHolder.statsFor("show"))
            }
            val listener = engine.nativeAd.listener
            listener?.onShow()
        }
    }

    /**
     * Kind 1: each call makes a new HTTP source from the factory in secondary and wraps it in a
     * DefaultDataSource on the application context, which uses that HTTP source for network URIs.
     */
    override fun createDataSource(): DataSource {
        val base = (secondary as DefaultHttpDataSource.Factory).createDataSource()
        val context = primary as Context
        return DefaultDataSource(context, base)
    }

    /**
     * Primary is the load data this holder was made for, and secondary is the source generator.
     * The failure is reported only when the generator is still loading that exact load data,
     * compared by identity, so results from a load that has been replaced are dropped.
     */
    override fun onLoadFailed(exception: Exception) {
        val properties = secondary as SourceGenerator
        val uri = primary as ModelLoader.LoadData<*>
        val current = properties.loadingData
        if (current != null && current === uri) {
            val fetcher = uri.fetcher
            properties.callback.onDataFetcherFailed(properties.originalKey, exception, fetcher, fetcher.dataSource)
        }
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource backed by the pool in primary, and returns
     * the success flag of the encoder in secondary.
     */
    override fun encode(resource: Resource<BitmapDrawable>, model: File, options: Options): Boolean {
        val bitmap = (resource.get() as BitmapDrawable).bitmap
        val pool = primary as BitmapPool
        val cd = BitmapResource(bitmap, pool)
        return (secondary as BitmapEncoder).encode(cd, model, options)
    }

    /**
     * Runs the full walk and keeps only the local flag.
     */
    override fun isLocalClassName(index: Int): Boolean {
        return getItemDefinition(index).third
    }

    /**
     * Delegates to the same encoder that encode uses, so the reported strategy matches the encoder
     * that writes the file.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return (secondary as BitmapEncoder).getEncodeStrategy(options)
    }

    /**
     * Kind 17 has a LinearLayout root; every other kind, including 16, expects a MaterialTextView
     * in primary.
     */
    override fun getRoot(): View {
        return when (kind) {
            17 -> primary as LinearLayout
            else -> primary as MaterialTextView
        }
    }

    /**
     * Indexes straight into the string table, so an out-of-range index throws.
     */
    override fun getString(i: Int): String {
        return (primary as StringTable).stringList[i] as String
    }

    /**
     * Builds a stage from the factory in primary and wraps it, with the list in secondary, in a
     * MultiHolder of kind 8.
     */
    override fun build(): Stage {
        return MultiHolder(8, (primary as BaseFactory).build(), secondary as List<*>)
    }

    /**
     * Finds the soft slot for d0's Java class. If that slot's reference is empty, getOrSet fills
     * it with a ComputeEntry made from this holder and d0, and the serializer is read from
     * whichever entry results.
     */
    override fun serializerFor(d0: ClassRef): Serializer? {
        val state0 = (secondary as ClassCacheMap).get(ClassMapping.toJavaClass(d0)) as SoftSlot
        val cached = state0.reference.get()
        return ((cached ?: state0.getOrSet(ComputeEntry(2, this, d0))) as CacheEntry).serializer
    }

    /**
     * Acts only when secondary is the current adapter. It logs the load, may start a stat task,
     * records the adapter result as a success, stores the banner on the engine, and then notifies
     * the native ad's listener.
     */
    override fun onLoad(ad: PromoBanner, error: NativeAd) {
        AdLog.debug(null, "MyTargetNativeAdAdapter: Ad loaded")
        val adapter = primary as AdapterCallback
        val listener = adapter.engine as NativeAdEngine
        if (listener.currentAdapter === secondary) {
            val networkAdapter = adapter.config as NetworkConfig
            val networkName = networkAdapter.name
            AdLog.debug(
                null,
                "MediationNativeAdEngine: Data from $networkName ad network loaded successfully"
            )
            val context = listener.getContext()
            // The stat task runs only when the network is not "myTarget", the payload's "lg" entry
            // is not "0", and a context exists. Reading the copied map gives null for a missing
            // "lg" key, and null is not "0", so the task still runs.
            if ("myTarget" != networkName && "0" != HashMap(networkAdapter.payload)["lg"] && context != null) {
                BackgroundExecutor.execute(NetworkStatTask(6, networkName, ad, context))
            }
            listener.onAdapterResult(networkAdapter, true)
            listener.banner = ad
            val nativeAdEngine = listener.nativeAd
            val nativeListener = nativeAdEngine.listener
            nativeListener?.onLoad(ad, nativeAdEngine)
        }
    }

    /**
     * Primary's byte array is limited to position + limit and read from position, so limit acts as
     * a length: position 10 and limit 50 read bytes 10 to 59. A bad header line becomes an
     * IllegalArgumentException.
     */
    override fun parse(
        data: ByteArray,
        position: Int,
        limit: Int,
        output: SubtitleParser.OutputOptions,
        outputLength: Consumer<CuesWithTiming>
    ) {
        val sbv = primary as ParsableByteArray
        sbv.reset(data, position + limit)
        sbv.setPosition(position)
        val definedStyles = ArrayList<WebvttCssStyle>()
        try {
            WebvttParserUtil.validateWebvttHeaderLine(sbv)
        } catch (dModernError: ParserException) {
            throw IllegalArgumentException(dModernError)
        }
        // Skips the rest of the header block, up to and including the first empty line; a null
        // line at the end of input also ends the loop.
        while (!TextUtils.isEmpty(sbv.readLine(StandardCharsets.UTF_8))) {
        }
        val cueInfos = ArrayList<WebvttCueInfo>()
        while (true) {
            // 0: end of input, 1: comment block, 2: style block, 3: cue
            var lineStart = 0
            var eventType = -1
            // Reads the next line only to classify the block, then rewinds to its start so that
            // each block handler sees the whole block. A blank line counts as a cue here.
            while (eventType == -1) {
                lineStart = sbv.position
                val line = sbv.readLine(StandardCharsets.UTF_8)
                eventType = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            sbv.setPosition(lineStart)
            // At the end of input, the collected cues are wrapped in a WebvttSubtitle and handed
            // to the consumer as CuesWithTiming, following the output options.
            if (eventType == 0) {
                LegacySubtitleUtil.toCuesWithTiming(WebvttSubtitle(cueInfos, 0), output, outputLength)
                return
            }
            // A NOTE block is skipped through its closing empty line.
            if (eventType == 1) {
                while (!TextUtils.isEmpty(sbv.readLine(StandardCharsets.UTF_8))) {
                }
                continue
            }
            if (eventType == 2) {
                // Styles must come before any cue; a STYLE block after a cue rejects the whole
                // document.
                if (!cueInfos.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the STYLE line itself. The style input is then limited to the end of
                // the block, the position after its empty line, so CSS parsing cannot run into the
                // cues.
                sbv.readLine(StandardCharsets.UTF_8)
                val cssParser = secondary as CssParser
                val stringBuilder = cssParser.stringBuilder
                stringBuilder.setLength(0)
                val blockStart = sbv.position
                while (!TextUtils.isEmpty(sbv.readLine(StandardCharsets.UTF_8))) {
                }
                val input = cssParser.styleInput
                input.reset(sbv.data, sbv.position)
                input.setPosition(blockStart)
                val styles = ArrayList<WebvttCssStyle>()
                // Parses rules one after another until a selector is missing, is not ::cue, or is
                // not followed by "{"; rules parsed before that point are kept. For example,
                // "::cue { color: red }" yields selector "" and one style.
                while (true) {
                    CssParser.skipWhitespaceAndComments(input)
                    var selector: String?
                    if (input.bytesLeft() >= 5 && "::cue" == input.readString(5, StandardCharsets.UTF_8)) {
                        val tokenStart = input.position
                        val token = CssParser.parseNextToken(input, stringBuilder)
                        if (token != null) {
                            // Bare ::cue applies to every cue: the brace is pushed back so that
                            // the rule check below reads it.
                            if ("{" == token) {
                                input.setPosition(tokenStart)
                                selector = ""
                            } else {
                                // For ::cue(...), this scans raw bytes for the first ')' and takes
                                // the trimmed text before it as the selector; the next token must
                                // then be ")". For example, "::cue(#intro)" gives "#intro".
                                if ("(" == token) {
                                    var pos = input.position
                                    val end = input.limit()
                                    var found = false
                                    while (pos < end && !found) {
                                        found = input.data[pos].toInt().toChar() == ')'
                                        pos++
                                    }
                                    selector = input.readString(pos - 1 - input.position, StandardCharsets.UTF_8)
                                        .trim { it <= ' ' }
                                } else {
                                    selector = null
                                }
                                if (")" != CssParser.parseNextToken(input, stringBuilder)) {
                                    selector = null
                                }
                            }
                        } else {
                            selector = null
                        }
                    } else {
                        selector = null
                    }
                    if (selector == null || "{" != CssParser.parseNextToken(input, stringBuilder)) {
                        break
                    }
                    // A new style starts with underline, bold, italic, font size unit and ruby
                    // position not set by this rule, and no font or background color.
                    val style = WebvttCssStyle()
                    style.setTargetId("")
                    style.setTargetTagName("")
                    style.setTargetClasses(arrayOf())
                    style.setTargetVoice("")
                    style.setFontFamily(null)
                    style.setCombineUpright(false)
                    // An optional [voice] part is matched by the voice pattern and cut off. The
                    // rest is split on dots into tag#id followed by classes: "c.first.second"
                    // gives tag "c" and classes [first, second], and "#intro" gives an empty tag
                    // and id "intro".
                    if ("" != selector) {
                        val voiceStart = selector.indexOf('[')
                        if (voiceStart != -1) {
                            val matcher = CssParser.VOICE_NAME_PATTERN.matcher(selector.substring(voiceStart))
                            if (matcher.matches()) {
                                style.setTargetVoice(matcher.group(1)!!)
                            }
                            selector = selector.substring(0, voiceStart)
                        }
                        val sdkInt = Util.SDK_INT
                        val classDivision = selector.split(".").toTypedArray()
                        val tagAndId = classDivision[0]
                        val idStart = tagAndId.indexOf('#')
                        if (idStart != -1) {
                            style.setTargetTagName(tagAndId.substring(0, idStart))
                            style.setTargetId(tagAndId.substring(idStart + 1))
                        } else {
                            style.setTargetTagName(tagAndId)
                        }
                        if (classDivision.size > 1) {
                            val length = classDivision.size
                            Assertions.checkArgument(length <= classDivision.size)
                            val classes = Arrays.copyOfRange(classDivision, 1, length)
                            style.setTargetClasses(classes)
                        }
                    }
                    // Reads declarations until "}" or the end of input. Each declaration is a
                    // property name, ":", and then value tokens up to ";" or "}".
                    var blockEnd = false
                    var token: String? = null
                    while (!blockEnd) {
                        val tokenStart = input.position
                        token = CssParser.parseNextToken(input, stringBuilder)
                        blockEnd = token == null || "}" == token
                        if (!blockEnd) {
                            input.setPosition(tokenStart)
                            CssParser.skipWhitespaceAndComments(input)
                            val property = CssParser.parsePropertyName(input, stringBuilder)
                            if ("" != property && ":" == CssParser.parseNextToken(input, stringBuilder)) {
                                CssParser.skipWhitespaceAndComments(input)
                                val builder = StringBuilder()
                                var expressionEnd = false
                                var value: String?
                                while (true) {
                                    // Value tokens are joined without spaces, and the terminator
                                    // is pushed back. If the input ends before a terminator, the
                                    // value is null and the declaration is dropped.
                                    if (!expressionEnd) {
                                        val valueStart = input.position
                                        val part = CssParser.parseNextToken(input, stringBuilder)
                                        if (part == null) {
                                            value = null
                                            break
                                        }
                                        if ("}" != part && ";" != part) {
                                            builder.append(part)
                                        } else {
                                            input.setPosition(valueStart)
                                            expressionEnd = true
                                        }
                                    } else {
                                        value = builder.toString()
                                        break
                                    }
                                }
                                if (value != null && "" != value) {
                                    val valueEnd = input.position
                                    val terminator = CssParser.parseNextToken(input, stringBuilder)
                                    var apply = true
                                    // For "}", the position is rewound so that the outer loop sees
                                    // the end of the block; ";" is consumed.
                                    if (";" != terminator) {
                                        if ("}" != terminator) {
                                            apply = false
                                        } else {
                                            input.setPosition(valueEnd)
                                        }
                                    }
                                    if (apply) {
                                        // Unknown properties and unrecognised values are ignored.
                                        // Underline, bold and italic can only be switched on, so
                                        // "font-weight: normal" leaves bold unset.
                                        when (property) {
                                            "color" -> {
                                                style.setFontColor(ColorParser.parseCssColor(value))
                                            }

                                            "background-color" -> {
                                                style.setBackgroundColor(ColorParser.parseCssColor(value))
                                            }

                                            "ruby-position" -> {
                                                // Ruby position is 1 for over and 2 for under; any
                                                // other value keeps the default.
                                                if ("over" == value) {
                                                    style.setRubyPosition(1)
                                                } else if ("under" == value) {
                                                    style.setRubyPosition(2)
                                                }
                                            }

                                            "text-combine-upright" -> {
                                                style.setCombineUpright("all" == value || value.startsWith("digits"))
                                            }

                                            "text-decoration" -> {
                                                if ("underline" == value) {
                                                    style.setUnderline(true)
                                                }
                                            }

                                            "font-family" -> {
                                                style.setFontFamily(Ascii.toLowerCase(value))
                                            }

                                            "font-weight" -> {
                                                if ("bold" == value) {
                                                    style.setBold(true)
                                                }
                                            }

                                            "font-style" -> {
                                                if ("italic" == value) {
                                                    style.setItalic(true)
                                                }
                                            }

                                            "font-size" -> {
                                                // Group 1 is the number and group 2 the unit; % maps
                                                // to unit 3, em to 2 and px to 1. For example,
                                                // "1.5em" sets size 1.5 with unit 2. A value that
                                                // does not match only logs a warning.
                                                val matcher = CssParser.FONT_SIZE_PATTERN.matcher(Ascii.toLowerCase(value))
                                                if (!matcher.matches()) {
                                                    androidx.media3.common.util.Log.w("WebvttCssParser", "Invalid font-size: '" + value + "'.")
                                                } else {
                                                    when (matcher.group(2)!!) {
                                                        "%" -> style.setFontSizeUnit(3)
                                                        "em" -> style.setFontSizeUnit(2)
                                                        "px" -> style.setFontSizeUnit(1)
                                                        else -> throw IllegalStateException()
                                                    }
                                                    style.setFontSize(matcher.group(1)!!.toFloat())
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A rule is kept only when its block closed with "}", so a rule cut off by the
                    // end of input is discarded.
                    if ("}" == token) {
                        styles.add(style)
                    }
                }
                definedStyles.addAll(styles)
                continue
            }
            // If the first line matches the cue header, the cue is parsed with no id. Otherwise
            // the second line must match, and the trimmed first line becomes the id. If neither
            // matches, both lines have been consumed and no cue is added.
            if (eventType == 3) {
                val headerPattern = CueParser.CUE_HEADER_PATTERN
                val charset = StandardCharsets.UTF_8
                val firstLine = sbv.readLine(charset)
                var cueInfo: WebvttCueInfo? = null
                if (firstLine != null) {
                    val matcher = headerPattern.matcher(firstLine)
                    if (matcher.matches()) {
                        cueInfo = CueParser.parseCue(null, matcher, sbv, definedStyles)
                    } else {
                        val secondLine = sbv.readLine(charset)
                        if (secondLine != null) {
                            val idMatcher = headerPattern.matcher(secondLine)
                            if (idMatcher.matches()) {
                                cueInfo = CueParser.parseCue(firstLine.trim { it <= ' ' }, idMatcher, sbv, definedStyles)
                            }
                        }
                    }
                }
                if (cueInfo != null) {
                    cueInfos.add(cueInfo)
                }
            }
        }
    }

    /**
     * Joins package parts with "/" and class parts with "."; packages [kotlin, collections] and
     * classes [Map, Entry] give "kotlin/collections/Map.Entry". With no package parts, only the
     * class path is returned.
     */
    override fun getQualifiedClassName(i: Int): String {
        val itemDefinition = getItemDefinition(i)
        val absolutePath = itemDefinition.first
        val fullPath = itemDefinition.second.joinToString(".")
        return if (absolutePath.isNotEmpty()) {
            absolutePath.joinToString("/") + "/" + fullPath
        } else fullPath
    }

    /**
     * Uses the same load-data identity check as onLoadFailed. If data arrived and the disk cache
     * strategy allows caching from this fetcher's source, the data is stored on the generator and
     * the callback reschedules. Otherwise the data, even null, goes straight to
     * onDataFetcherReady.
     */
    override fun onDataReady(`object`: Any?) {
        val items = secondary as SourceGenerator
        val target = primary as ModelLoader.LoadData<*>
        val current = items.loadingData
        if (current != null && current === target) {
            val strategy = items.helper.diskCacheStrategy
            if (`object` != null && strategy.isDataCacheable(target.fetcher.dataSource)) {
                items.dataToCache = `object`
                items.callback.reschedule()
            } else {
                val fetcher = target.fetcher
                items.callback.onDataFetcherReady(target.sourceKey, `object`, fetcher, fetcher.dataSource, items.originalKey)
            }
        }
    }

    /**
     * Same wrapping as build, but around a new InputStage made from the given input and options.
     */
    override fun buildFor(input: StageInput, options: StageOptions): Stage {
        val stage = InputStage(input, options)
        val list = secondary as List<*>
        return MultiHolder(8, stage, list)
    }

    /**
     * Video events reach the native ad's listener only while secondary is the current adapter;
     * otherwise they are dropped after logging.
     */
    override fun onVideoComplete() {
        AdLog.debug(null, "MyTargetNativeAdAdapter: Video completed")
        val engine = (primary as AdapterCallback).engine as NativeAdEngine
        if (engine.currentAdapter === secondary) {
            val listener = engine.nativeAd.listener
            listener?.onVideoComplete()
        }
    }

    override fun onVideoPause() {
        AdLog.debug(null, "MyTargetNativeAdAdapter: Video paused")
        val engine = (primary as AdapterCallback).engine as NativeAdEngine
        if (engine.currentAdapter === secondary) {
            val listener = engine.nativeAd.listener
            listener?.onVideoPause()
        }
    }

    override fun onVideoPlay() {
        AdLog.debug(null, "MyTargetNativeAdAdapter: Video playing")
        val engine = (primary as AdapterCallback).engine as NativeAdEngine
        if (engine.currentAdapter === secondary) {
            val listener = engine.nativeAd.listener
            listener?.onVideoPlay()
        }
    }

    /**
     * Needs at least 9 bytes, for two ints and one byte. Only when all three equal the fixed
     * values is the rest passed to CeaUtil.consume, with the first argument as the time and the
     * track outputs from secondary, so createTracks must have run first. Otherwise the bytes read
     * so far are just skipped.
     */
    fun handleEmsgBox(ext: Long, handler: ParsableByteArray) {
        if (handler.bytesLeft() >= 9) {
            val firstWord = handler.readInt()
            val secondWord = handler.readInt()
            val typeCode = handler.readUnsignedByte()
            if (firstWord == 434 && secondWord == 1195456820 && typeCode == 3) {
                CeaUtil.consume(ext, handler, secondary as Array<TrackOutput>)
            }
        }
    }

    /**
     * Secondary holds the ad unit id and primary an optional fixed size. A blocked unit tells the
     * callback and returns null. When AdBlocker.instance is null, nothing is blocked.
     */
    fun createAdView(callback: BannerCallback, context: Context, collapsible: String?): AdView? {
        val adUnitId = secondary as String
        val blocker = AdBlocker.instance
        var bundle: Bundle? = null
        if (blocker != null && blocker.isBlocked(adUnitId)) {
            callback.onAdBlocked()
            Log.d("TAG::", "AdmobBannerAdvertisement " + adUnitId + " has blocked")
            return null
        }
        Log.d("TAG::", "AdmobBannerAdvertisement createByContext: " + adUnitId)
        val view = AdView(context)
        var size = primary as AdSize?
        if (size == null) {
            // With no fixed size, the width in dp is widthPixels divided by density and truncated;
            // 1080 px at density 2.75 gives 392. The anchored adaptive size for the current
            // orientation is used, falling back to BANNER if none is returned.
            val displayMetrics = context.resources.displayMetrics
            size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context,
                (displayMetrics.widthPixels / displayMetrics.density).toInt()
            )
            if (size == null) {
                size = AdSize.BANNER
            }
        }
        view.setAdSize(size)
        view.adUnitId = adUnitId
        view.adListener = BannerListener(context, callback, adUnitId, view)
        // A non-null collapsible value goes to AdMobAdapter as network extras under the key
        // "collapsible"; null sends a plain request.
        if (collapsible != null) {
            bundle = bundleOf("collapsible" to collapsible)
        }
        val requestBuilder = AdRequest.Builder()
        if (bundle != null) {
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        }
        view.loadAd(requestBuilder.build())
        return view
    }

    override fun getCueReplacementBehavior(): Int {
        return 1
    }

    /**
     * The previous task's result must be a Boolean, and a null result makes the cast throw. A
     * ContinuationCallable carrying this holder and that flag goes to the worker of the
     * WorkController in secondary.
     */
    override fun then(inputStream: Any?): Task<Any?> {
        val flag = inputStream as Boolean
        return (secondary as WorkController).worker.submit(ContinuationCallable(2, this, flag))
    }

    /**
     * Finds the class through the finder in primary, using the default metadata version, and
     * returns null if it is not found; otherwise the data source in secondary builds the class
     * data.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val source = secondary as ClassDataSource
        val found = KotlinClassLookup.find(primary as KotlinClassFinder, classId, MetadataVersion.DEFAULT)
            ?: return null
        ReflectClassIds.classIdOf(found.klass) == classId
        return source.createClassData(found)
    }

    /**
     * Creates one track per format. For each, it takes a new id from the generator, opens the
     * track, copies the id, mime type, selection flags, language, accessibility channel and
     * initialization data into a new format, and stores the output at the same index. A mime type
     * other than CEA-608 or CEA-708 throws, and the tracks created before it remain.
     */
    fun createTracks(tracks: ExtractorOutput, track: TsPayloadReader.TrackIdGenerator) {
        var i = 0
        while (true) {
            val outputs = secondary as Array<TrackOutput?>
            if (i >= outputs.size) {
                return
            }
            track.generateNewId()
            val output = tracks.track(track.trackId, 3)
            val ccFormat = (primary as List<*>)[i] as Format
            val sampleMimeType = ccFormat.sampleMimeType
            val closedCaptionMimeType =
                "application/cea-608" == sampleMimeType || "application/cea-708" == sampleMimeType
            Assertions.checkArgument(
                closedCaptionMimeType,
                "Invalid closed caption mime type provided: $sampleMimeType"
            )
            val builder = Format.Builder()
            builder.setId(track.formatId)
            builder.setSampleMimeType(sampleMimeType)
            builder.setSelectionFlags(ccFormat.selectionFlags)
            builder.setLanguage(ccFormat.language)
            builder.setAccessibilityChannel(ccFormat.accessibilityChannel)
            builder.setInitializationData(ccFormat.initializationData)
            output.format(builder.build())
            outputs[i] = output
            i++
        }
    }

    /**
     * Must not run on the main thread. Returns null when no row matches or the column is NULL. The
     * cursor and statement are released in finally, even when reading throws.
     */
    fun getLongValue(key: String): Long? {
        val _statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        _statement.bindString(1, key)
        val __db: RoomDatabase = primary as WorkDatabase_Impl
        __db.assertNotMainThread()
        val _cursor: Cursor = __db.query(_statement, null)
        try {
            return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getLong(0) else null
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    // Picks an item at random, weighted by its percentage.
    fun pickWeightedItem(): Int {
        // Draws 0 to 99 and adds the truncated percentages in order, returning the item whose
        // running total first exceeds the draw. For [50, 30, 20] and a draw of 65, the totals are
        // 50 and then 80, so the second item is returned. The constructor's sum rule makes the
        // last total 100, so every draw is matched.
        val nextInt = Random.nextInt(100)
        val indexes = primary as List<*>
        val size = indexes.size
        var input = 0
        for (i in 0 until size) {
            input += ((secondary as List<*>)[i] as Number).toInt()
            val isBetween = nextInt < input
            if (isBetween) {
                return (indexes[i] as Number).toInt()
            }
        }
        return indexes.lastIndex
    }

    /**
     * Ignores the frame and returns secondary.
     */
    fun valueFor(tourPoint: FrameInfo): Any? {
        return secondary
    }

    fun resolve(
        point_x: Float,
        point_y: Float,
        end_x: Any?,
        end_y: Any?,
        potentialTrimX: Float,
        potentialTrimY: Float,
        potentialScale: Float
    ): Any? {
        // Overwrites all seven fields of the single FrameInfo in primary, so each call replaces
        // the previous call's values, and then returns valueFor, which gives back secondary.
        val onTouchEventCore = primary as FrameInfo
        onTouchEventCore.let {
            it.pointX = point_x
            it.pointY = point_y
            it.endX = end_x
            it.endY = end_y
            it.trimX = potentialTrimX
            it.trimY = potentialTrimY
            it.scale = potentialScale
            return valueFor(it)
        }
    }
}

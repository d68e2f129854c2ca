/*
 * Keeps two untyped slots, first and second, and an integer kind that the chosen constructor sets,
 * then implements many unrelated interfaces by casting those slots to whatever each method
 * expects. A method gives meaningful results only on an instance built by the constructor that
 * fills the slots with the types it casts to; on any other instance its cast fails. The roles
 * include a synchronous MediaCodec adapter, a closed-caption reader over a list of formats, a
 * WorkManager dependency query, a class registry keyed by bucket name, a per-lifecycle Glide
 * request-manager cache, a consent map read from SharedPreferences, ad-event forwarding and a
 * type-checking context that forwards to Lc.g_2. Most state is fixed at construction; the caption
 * track array, the caches and the registry maps are then filled in by later calls.
 */
package app.holder

import G9.K0_2
import G9.g1_2
import G9.m1_2
import G9.v1_2
import Kc.B_2
import Kc.G_2
import Kc.M_2
import Kc.P_2
import Kc.Q
import Kc.S_2
import Kc.Y_2
import Kc.c0
import Kc.r_2
import Kc.x_2
import Lc.u_2
import Z8.J5_2
import Z8.S5
import Z8.w4_2
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Format
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.decoder.CryptoInfo
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.ts.TsPayloadReader
import androidx.room.RoomSQLiteQuery
import binding.RootViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerRetriever
import com.facebook.appevents.AppEventsLogger
import android.os.PersistableBundle
import okio.Buffer
import okio.ByteString
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.ads.AdValue
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textview.MaterialTextView
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.Currency
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import org.json.JSONArray
import org.json.JSONException
import ads.chartboost.adapter.E4_2
import ads.chartboost.adapter.M2_2
import ads.chartboost.adapter.g0_2
import ads.chartboost.adapter.n1

/**
 * The inherited interfaces are many and unrelated, so there is no single lifecycle for an
 * instance; which members are valid is set only by the constructor used and the kind it stores.
 */
class DataHolder : H9.b_2, MediaCodecAdapter, SuccessContinuation<Any?, Any?>, ec.A_2, RootViewBinding, Lc.b_2 {
    /**
     * Tag set by each constructor; toString reads it for kinds 4, 11 and 15, and the int-only
     * constructor branches on 20 and 26. The other methods never check it and instead rely on the
     * casts of first and second.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First slot; its type depends on the constructor, for example a MediaCodec for kind 7, a
     * Context for kind 16 or a class name for kind 21.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot; for kind 2 it is the TrackOutput array that createTracks fills and consume
     * reads.
     */
    @JvmField
    var second: Any? = null

    /** The listener events are delivered to, kept in [second]. */
    val listener: Any?
        get() = second

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The flag argument is not stored; only the two slots and the kind are kept.
     */
    constructor(second: Any?, first: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 20 gets the bucket list and map that getOrCreateEntries and
     * getRegisteredResourceClasses use, kind 26 leaves both slots null, and every other kind puts
     * one shared Z8.V_2 instance in both slots, which the kind 15 branch of toString walks.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                this.first = ArrayList<Any?>()
                this.second = HashMap<Any?, Any?>()
            }
            26 -> {
            }
            else -> {
                val helper = Z8.V_2()
                this.second = helper
                this.first = helper
            }
        }
    }

    /**
     * Reads a JSON array of consent entries from the "privacy_standards" preference into the map
     * in first, keyed by each entry's c field, so a later entry with the same key replaces an
     * earlier one. A missing or empty preference leaves the map empty.
     */
    constructor(prefs: SharedPreferences, reporter: x4.f_2) {
        kind = 29
        this.first = HashMap<Any?, Any?>()
        this.second = prefs
        // Each element must carry "privacyStandard" and "consent"; for example
        // {"privacyStandard":"gdpr","consent":"1"} becomes D4.d_2(2), while a gdpr consent of "2"
        // maps to null and is reported instead of stored.
        prefs.getString("privacy_standards", "")?.takeIf { it.isNotEmpty() }?.let { jsonString ->
            try {
                val array = JSONArray(jsonString)
                for (i in 0 until array.length()) {
                    val jObject = array.getJSONObject(i)
                    val pStandard = jObject.getString("privacyStandard")
                    val consent = jObject.getString("consent")
                    // Only gdpr and us_privacy can yield null; coppa and lgpd read consent as a
                    // boolean, and any other standard name is kept as a name/value pair.
                    val consentData: D4.e_2? = when (pStandard) {
                        "gdpr" -> when (consent) {
                            "0" -> D4.d_2(1)
                            "1" -> D4.d_2(2)
                            else -> null
                        }
                        "us_privacy" -> when (consent) {
                            "1YN-" -> D4.a_2(2)
                            "1YY-" -> D4.a_2(1)
                            else -> null
                        }
                        "coppa" -> D4.b_2(jObject.getBoolean("consent"))
                        "lgpd" -> {
                            val lgpdConsent = jObject.getBoolean("consent")
                            val standard = D4.c_2()
                            standard.c = "lgpd"
                            standard.d = lgpdConsent
                            standard
                        }
                        else -> D4.c_2(
                            jObject.getString("privacyStandard"),
                            jObject.getString("consent")
                        )
                    }
                    // A null mapping does not stop the loop: the failure is reported and logged,
                    // and parsing goes on with the next element.
                    consentData?.let {
                        (this.first as HashMap<Any?, D4.e_2>)[it.c] = it
                    } ?: run {
                        reporter.a(
                            g0_2(
                                E4_2.PERSISTED_DATA_READING_ERROR,
                                pStandard,
                                "",
                                ""
                            )
                        )
                        n1.x(
                            "Chartboost",
                            "Failed to load consent: $pStandard"
                        )
                    }
                }
            } catch (e: JSONException) {
                // A malformed array or a missing or ill-typed field stops parsing at that element;
                // entries stored before it stay in the map.
                reporter.a(
                    g0_2(
                        E4_2.DECODING_ERROR,
                        e.message!!,
                        "",
                        ""
                    )
                )
                e.printStackTrace()
            }
        }
    }

    constructor(context: Context) {
        kind = 16
        this.first = context
        // The lazy value in second is created on first access; logRevenue reads it as the event
        // logger.
        this.second = lazy(app.guideline.DependencyProvider(this, 12))
    }

    constructor(map: HashMap<*, *>?, equalityAxioms: Lc.c_2) {
        kind = 28
        this.first = map
        this.second = equalityAxioms
    }

    constructor(typeParameterResolver: d7.c_2) {
        kind = 5
        val errorReporter = Jc.m("Type parameter upper bound erasure results")
        // Both slots hold deferred values; getDefaultType reads the lazy in first and
        // getErasedUpperBound calls the function in second.
        this.first = lazy(B9.a_2(this, 24))
        this.second = errorReporter.b(Db.k_2(this, 8))
    }

    constructor(compute: Function1<Any?, Any?>) {
        kind = 8
        this.first = compute
        // Backing cache for getOrCreate; the function in first builds a value for a class key when
        // the cache has none.
        this.second = ConcurrentHashMap<Any?, Any?>()
    }

    constructor(factory: RequestManagerRetriever.RequestManagerFactory) {
        kind = 19
        // Map from lifecycle to request manager, filled by getOrCreateRequestManager.
        this.first = HashMap<Any?, Any?>()
        this.second = factory
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0
        this.first = database
        // The database in first is what getDependentWorkIds queries.
        this.second = p3.a_2(database, 1)
    }

    constructor(closedCaptionFormats: List<*>) {
        kind = 2
        this.first = closedCaptionFormats
        // One slot per caption format, all null until createTracks assigns the tracks; consume
        // passes this array on, so createTracks has to run first.
        this.second = arrayOfNulls<TrackOutput>(closedCaptionFormats.size)
    }

    constructor(source: W0.l, target: W0.n_2) {
        kind = 12
        this.first = source
        this.second = target
        Format.Builder().build()
    }

    constructor(type: Int, name: String?, items: ArrayList<*>?, data: ByteArray?) {
        kind = 24
        // A null list becomes an empty list; otherwise callers get a read-only view of the given
        // list, which still reflects later changes made through the original reference.
        this.first = if (items == null) Collections.emptyList<Any?>() else Collections.unmodifiableList(items)
        this.second = data
    }

    constructor(codec: MediaCodec, loudnessHelper: LoudnessCodecController?) {
        kind = 7
        this.first = codec
        this.second = loudnessHelper
        // The codec is registered with the loudness controller only on API 35 and above; release
        // removes it under the same condition, so the two stay paired.
        if (Util.SDK_INT >= 35 && loudnessHelper != null) {
            loudnessHelper.addMediaCodec(codec)
        }
    }

    constructor(owner: C0.n_2, values: HashMap<*, *>, extras: HashMap<*, *>) {
        kind = 22
        this.first = owner
        // Only the owner and values are kept; the extras map is not stored.
        this.second = values
    }

    constructor(nullabilityAnnotations: Map<*, *>) {
        kind = 18
        this.first = nullabilityAnnotations
        // Builds the function in second from a reporter named for nullability annotation states,
        // using the map passed in first.
        this.second = Jc.m("Java nullability annotation states").c(Db.k_2(this, 21))
    }

    constructor(tables: Array<String>, observer: Zc.d_2) {
        kind = 10
        this.second = observer
        this.kind = 10
        this.first = tables
    }

    constructor(signatureBuilder: Gd.j_2, className: String) {
        kind = 21
        this.second = signatureBuilder
        this.first = className
    }

    constructor(muxer: na.k_2) {
        kind = 23
        this.second = muxer
        this.first = HashMap<Any?, Any?>()
    }

    /**
     * Reads a 9-byte header of two ints and one unsigned byte; fewer than 9 bytes left means
     * nothing is read. When the header does not match, those 9 bytes stay consumed and the rest is
     * ignored.
     */
    fun consume(timeUs: Long, buffer: ParsableByteArray) {
        if (buffer.bytesLeft() < 9) return
        val providerCode = buffer.readInt()
        val userIdentifier = buffer.readInt()
        val userDataTypeCode = buffer.readUnsignedByte()
        // Only caption payloads with the expected provider, identifier and type code are consumed
        if (providerCode == 434 && userIdentifier == 1195456820 && userDataTypeCode == 3) {
            CeaUtil.consume(timeUs, buffer, this.second as Array<TrackOutput>)
        }
    }

    /**
     * Creates one output track per format, in list order, so index i of the track array matches
     * format i. Each track gets a fresh id from the generator and a format copied from the source
     * with only the id replaced.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: TsPayloadReader.TrackIdGenerator) {
        for (index in (this.second as Array<TrackOutput?>).indices) {
            idGenerator.generateNewId()
            val track = output.track(idGenerator.trackId, 3)
            val format = (this.first as List<*>)[index] as Format
            val mimeType = format.sampleMimeType
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            // A format whose MIME type is neither CEA-608 nor CEA-708 throws
            // IllegalArgumentException here, before its track format is set; tracks built for
            // earlier indexes stay assigned.
            Assertions.checkArgument(isCaption, "Invalid closed caption MIME type provided: $mimeType")
            val builder = Format.Builder()
            builder.setId(idGenerator.formatId)
            builder.setSampleMimeType(mimeType)
            builder.setSelectionFlags(format.selectionFlags)
            builder.setLanguage(format.language)
            builder.setAccessibilityChannel(format.accessibilityChannel)
            builder.setInitializationData(format.initializationData)
            track.format(builder.build())
            (this.second as Array<TrackOutput?>)[index] = track
        }
    }

    /**
     * The handler in first runs a task carrying this and the counters; a null handler means
     * nothing is posted.
     */
    fun postCounters(counters: DecoderCounters) {
        // Synchronizes on the counters before handing them to the handler thread
        synchronized(counters) {
        }
        (this.first as Handler?)?.post(ads.engine.events.TaggedRunnable(7, this, counters))
    }

    /**
     * Builds a JVM-style key: class name, dot, function name, joined parameter descriptors, then
     * the return descriptor. For example, class "C", function "f" and parameters "I" and "J" with
     * return "V" give "C.f(IJ)V". A single-character return is used as it is; longer ones
     * are wrapped as "L...;". Registering the same key again replaces the earlier
     * entry.
     */
    fun addFunction(name: String, block: Function1<Any?, Any?>) {
        val signatures = (this.second as Gd.j_2).c as LinkedHashMap<String, lc.k_2>
        // The builder gets the function name and this holder; the block fills in its parameter
        // list and its return pair.
        val builder = lc.m(name, this)
        block.invoke(builder)
        // Each parameter is a pair of descriptor and qualifier; the descriptors build the key, and
        // the qualifiers are collected in the same order below.
        val parameters = builder.b as ArrayList<Pair<*, *>>
        val list = ArrayList<String>(parameters.size)
        for (parameter in parameters) {
            val descriptor = parameter.first as String
            list.add(descriptor)
        }
        val returnType = builder.c.first as String
        val functionName = builder.a
        val jvmDescriptor = "$functionName(${
            list.joinToString("") { if (it.length > 1) "L$it;" else it }
        })" + (if (returnType.length > 1) "L$returnType;" else returnType)
        val className = this.first as String
        val signature = "$className.$jvmDescriptor"
        val returnQualifier = builder.c.second as lc.n_2
        val qualifiers = ArrayList<lc.n_2>(parameters.size)
        for (parameter in parameters) {
            val qualifier = parameter.second as lc.n_2
            qualifiers.add(qualifier)
        }
        // The stored value pairs the return qualifier with the parameter qualifiers, so the index
        // of a qualifier matches the position of its parameter in the signature.
        signatures[signature] = lc.k_2(returnQualifier, qualifiers)
    }

    /**
     * Combines a list of types into one. An empty list throws and a single type is returned
     * unchanged; otherwise each type is reduced to a B_2, using the c field of an r_2. If any type
     * fails Kc.c_2.j the result is the error type from Mc.i_2.c. With no r_2 present it is the
     * intersection of the reduced types; otherwise that intersection and the one of Kc.c_2.z
     * applied to each type are joined by Kc.e_2.j.
     */
    override fun J(list: ArrayList<c0>): c0 {
        val size = list.size
        if (size == 0) throw IllegalStateException("Expected some types")

        return if (size != 1) {
            val list1 = ArrayList<B_2>(list.size)
            val intersectedTypes = list
            var makeSymbolic = 0
            var symbolicTypes = 0
            for (type in intersectedTypes) {
                // Once set to 1 the flag stays 1 for the rest of the loop, so one failing type is
                // enough to reach the error branch.
                makeSymbolic = if (makeSymbolic == 0 && !Kc.c_2.j(type)) 0 else 1
                list1.add(
                    when (type) {
                        is B_2 -> type
                        is r_2 -> {
                            symbolicTypes = 1
                            type.c
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            if (makeSymbolic != 0) {
                Mc.i_2.c(
                    Mc.h_2.INTERSECTION_OF_ERROR_TYPES,
                    list.toString()
                )
            } else {
                val intersector = u_2.a
                if (symbolicTypes == 0) {
                    intersector.b(list1)
                } else {
                    val list2 = ArrayList<B_2>(intersectedTypes.size)
                    for (type in intersectedTypes) {
                        val upper = Kc.c_2.z(type)
                        list2.add(upper)
                    }
                    val lowerBound = intersector.b(list1)
                    val upperBound = intersector.b(list2)
                    Kc.e_2.j(lowerBound, upperBound)
                }
            }
        } else {
            list.single() as c0
        }
    }

    /**
     * When two threads miss at once, both may run the compute function, but putIfAbsent keeps the
     * first stored value and both callers get that same instance; the losing result is discarded.
     */
    fun getOrCreate(key: Class<*>): Any? {
        val cache = this.second as ConcurrentHashMap<Class<*>, Any>
        val putIfAbsent = cache.get(key) ?: (this.first as (Class<*>) -> Any).invoke(key)
            .let { created -> cache.putIfAbsent(key, created) ?: created }
        return putIfAbsent
    }

    /**
     * A non-null f in the type attributes is tried first through S5.j; when that gives null, or f
     * is null, the default type comes from the lazy value in first.
     */
    fun getDefaultType(typeAttr: jc.a_2): c0 {
        val type = typeAttr.f
        return when {
            type != null -> S5.j(type) ?: (this.first as Lazy<*>).value as Mc.f_2
            else -> (this.first as Lazy<*>).value as Mc.f_2
        }
    }

    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        // The statement is taken from Room's shared pool, so it must be released, which the
        // finally block does.
        val statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (id == null) {
            // With a null id the statement compares against NULL, and in SQL such an equality
            // matches no row, so the result is empty.
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        val db = this.first as WorkDatabase_Impl
        // Throws when called on the main thread, before any query runs.
        db.assertNotMainThread()
        val cursor = db.query(statement, null)
        try {
            val arrayList = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                arrayList.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return arrayList
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun getErasedUpperBound(typeParameter: Vb.Q, typeAttr: jc.a_2): x_2 {
        // The parameter and its attributes form the key passed to the function built in the kind 5
        // constructor.
        val key = P_2(typeParameter, typeAttr)
        return (this.second as Jc.e_2).invoke(key) as x_2
    }

    /**
     * Synchronized on this, as getRegisteredResourceClasses is, so the bucket order list and the
     * map change together. The bucket list keeps first-seen order without duplicates, and the
     * returned list is the live one stored in the map.
     */
    @Synchronized
    fun getOrCreateEntries(bucket: String): List<Any?> {
        val buckets = this.first as ArrayList<String>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        return (this.second as HashMap<String, List<Any?>>).getOrPut(bucket) { ArrayList() }
    }

    fun getOrCreateRequestManager(
        context: Context,
        glide: Glide,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        isParentVisible: Boolean
    ): RequestManager {
        // Must be called on the main thread. One RequestManager is kept per Lifecycle; a second
        // call with the same lifecycle returns the stored manager and ignores the other arguments.
        com.bumptech.glide.util.Util.assertMainThread()
        com.bumptech.glide.util.Util.assertMainThread()
        val managers = this.first as HashMap<Lifecycle, RequestManager>
        var manager: RequestManager? = managers[lifecycle]
        if (manager == null) {
            val glideLifecycle = h4.g_2(lifecycle)
            val treeNode = e8.e_2()
            (this.second as RequestManagerRetriever.RequestManagerFactory).javaClass
            manager = RequestManager(glide, glideLifecycle, treeNode, context)
            managers[lifecycle] = manager
            // The listener gets this holder and the lifecycle; it is added only when the manager
            // is first created.
            glideLifecycle.addListener(h4.i_2(this, lifecycle))
            // onStart is called only for a newly created manager; an existing one is returned in
            // whatever state it is in.
            if (isParentVisible) {
                manager.onStart()
            }
        }
        return manager
    }

    /**
     * Reads the raw resource as UTF-8 one character at a time. An unknown id returns null, while
     * an IOException while reading is logged and the text read up to that point is returned.
     */
    fun readRawResource(resId: Int): String? {
        try {
            val stream = (this.first as Context).resources.openRawResource(resId)
            val builder = StringBuilder()
            try {
                BufferedReader(
                    InputStreamReader(
                        stream,
                        StandardCharsets.UTF_8
                    )
                ).use { reader ->
                    while (true) {
                        val ch = reader.read()
                        if (ch == -1) break
                        builder.append(ch.toChar())
                    }
                }
            } catch (e: IOException) {
                Log.e("CertLoader", "", e)
            }
            return builder.toString()
        } catch (e: Resources.NotFoundException) {
            Log.e("CertLoader", "resource not found, certResId=$resId", e)
            return null
        }
    }

    /**
     * Walks buckets in registration order and keeps each entry whose a accepts dataClass and whose
     * b is a subtype of resourceClass. For example, an entry with a = Any and b = String matches
     * dataClass Integer with resourceClass CharSequence. Each b appears only once, at its first
     * match.
     */
    @Synchronized
    fun getRegisteredResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        for (bucket in this.first as ArrayList<String>) {
            val entries = (this.second as HashMap<String, List<*>>)[bucket] ?: continue
            for (entry in entries as List<j4.c_2>) {
                if (entry.a.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.b) &&
                    !arrayList.contains(entry.b)
                ) {
                    arrayList.add(entry.b)
                }
            }
        }
        return arrayList
    }

    fun addTrack(format: MediaFormat): Int {
        // The lock on the muxer's h field guards the started flag and the started-count; a track
        // added after e is set throws.
        synchronized((this.second as na.k_2).h) {
            if ((this.second as na.k_2).e) {
                throw IllegalStateException("Trying to start but muxer started already")
            }
            val addTrack = (this.second as na.k_2).b.addTrack(format)
            val logger = na.k_2.l
            logger.b(2, "notifyStarted:", "Assigned track", addTrack, "to format", format.getString("mime"))
            (this.second as na.k_2).c++
            (this.second as na.k_2).let { muxer ->
                if (muxer.c == muxer.a.size) {
                    logger.b(2, "notifyStarted:", "All encoders have started.", "Starting muxer and dispatching onEncodingStart().")
                    muxer.g.d(na.j_2(this, 0))
                }
            }
            return addTrack
        }
    }

    /**
     * A result code of 0 sends result.a to the first slot through one task, and any other code
     * sends the code through another; both run on the executor in second.
     */
    fun deliver(result: S.g_2) {
        val code = result.b
        if (code == 0) {
            (this.second as R.f_2).execute(J7.c_2(16, this.first as G9.l, result.a))
        } else {
            (this.second as R.f_2).execute(S.a_2(this.first as G9.l, code, 0))
        }
    }

    fun logRevenue(adValue: AdValue) {
        // Ad values are reported in micros of the currency unit
        val valueAmount = adValue.valueMicros.toDouble() / 1_000_000
        // Throws IllegalArgumentException for a currency code that is not a known ISO 4217 code.
        val currency = Currency.getInstance(adValue.currencyCode)
        val logger = (this.second as Lazy<*>).value as AppEventsLogger
        // Building the BigDecimal from the string form keeps the short decimal, such as 1.5; the
        // double constructor would carry the full binary expansion.
        val amount = BigDecimal(valueAmount.toString())
        // The SDK warns about duplicates when in-app purchase auto-logging is also enabled, and
        // shields the app from its own errors.
        logger.logPurchase(amount, currency)
        val currencyCode = currency.currencyCode
        Log.d("FacebookRevenue", "Revenue - Facebook - $valueAmount $currencyCode")
    }

    /**
     * Only the first bound in the list is examined, and an empty list yields an empty set. A
     * class-type bound has each type argument replaced by G_2 of its parameter when the argument
     * is missing, its parameter is in the visited set e, or the substitutor gives null for it. A
     * type-parameter bound either yields the default type, when already in e, or recurses into its
     * own upper bounds.
     */
    fun eraseUpperBounds(substitutor: Y_2, bounds: List<x_2>, typeAttr: jc.a_2): Set<x_2> {
        val arrayList = LinkedHashSet<x_2>()
        val iterator = bounds.iterator()
        if (iterator.hasNext()) {
            val bound = iterator.next()
            val declaration = bound.r0().f()
            // A flexible bound (r_2) has its lower and upper parts rewritten separately and
            // rejoined; a simple bound (B_2) is rewritten only when its constructor has parameters
            // and f() is non-null.
            if (declaration is Vb.e_2) {
                val visited = typeAttr.e
                val unwrapped = bound.y0()
                arrayList.add(
                    substitutor.g(
                        3,
                        Kc.c_2.h(
                            when (unwrapped) {
                                is r_2 -> {
                                    var lower = unwrapped.c
                                    if (!lower.r0().parameters.isEmpty() && lower.r0().f() != null) {
                                        val list1 = ArrayList<Q>(lower.r0().parameters.size)
                                        for (parameter in lower.r0().parameters) {
                                            // The argument is looked up by the parameter's k0()
                                            // index in the original bound's arguments, so a bound
                                            // with fewer arguments gets G_2 for the missing
                                            // positions.
                                            var argument = bound.e0().getOrNull(parameter.k0()) as Q?
                                            val contains = if (visited != null) visited.contains(parameter) else false
                                            if (argument == null || contains || substitutor.f().d(argument.b()) == null) {
                                                argument = G_2(parameter)
                                            }
                                            list1.add(argument)
                                        }
                                        lower = Kc.c_2.q(
                                            lower,
                                            list1,
                                            null,
                                            2
                                        )
                                    }
                                    var upper = unwrapped.d
                                    if (!upper.r0().parameters.isEmpty() && upper.r0().f() != null) {
                                        val list1 = ArrayList<Q>(upper.r0().parameters.size)
                                        for (parameter in upper.r0().parameters) {
                                            var argument = bound.e0().getOrNull(parameter.k0()) as Q?
                                            val contains = if (visited != null) visited.contains(parameter) else false
                                            if (argument == null || contains || substitutor.f().d(argument.b()) == null) {
                                                argument = G_2(parameter)
                                            }
                                            list1.add(argument)
                                        }
                                        upper = Kc.c_2.q(
                                            upper,
                                            list1,
                                            null,
                                            2
                                        )
                                    }
                                    Kc.e_2.j(
                                        lower,
                                        upper
                                    )
                                }
                                is B_2 -> {
                                    if (!unwrapped.r0().parameters.isEmpty() && unwrapped.r0().f() != null) {
                                        val list1 = ArrayList<Q>(unwrapped.r0().parameters.size)
                                        for (parameter in unwrapped.r0().parameters) {
                                            var argument = bound.e0().getOrNull(parameter.k0()) as Q?
                                            val contains = if (visited != null) visited.contains(parameter) else false
                                            if (argument == null || contains || substitutor.f().d(argument.b()) == null) {
                                                argument = G_2(parameter)
                                            }
                                            list1.add(argument)
                                        }
                                        Kc.c_2.q(
                                            unwrapped,
                                            list1,
                                            null,
                                            2
                                        )
                                    } else {
                                        unwrapped
                                    }
                                }
                                else -> throw NoWhenBranchMatchedException()
                            },
                            unwrapped
                        )
                    )
                )
            } else if (declaration is Vb.Q) {
                val visited = typeAttr.e
                if (visited != null && visited.contains(declaration)) {
                    arrayList.add(getDefaultType(typeAttr))
                } else {
                    val upperBounds = declaration.upperBounds
                    // The LinkedHashSet keeps insertion order and drops repeated types returned by
                    // the recursion.
                    arrayList.addAll(eraseUpperBounds(substitutor, upperBounds, typeAttr))
                }
            }
        }
        return arrayList
    }

    fun memberSignature(name: tc.f_2, suffix: String): M2_2 {
        // The name's e() text and the suffix are joined directly, with no separator.
        return M2_2(this, mc.n_2(name.e() + suffix))
    }

    override fun setOnFrameRenderedListener(listener: MediaCodecAdapter.OnFrameRenderedListener, handler: Handler) {
        // The platform callback is wrapped so listeners see this adapter, not the raw codec, as
        // the source.
        val frameListener = MediaCodec.OnFrameRenderedListener { _, presentationTimeUs, nanoTime ->
            listener.onFrameRendered(this, presentationTimeUs, nanoTime)
        }
        (this.first as MediaCodec).setOnFrameRenderedListener(frameListener, handler)
    }

    /**
     * Each ad callback first checks that the engine's current adapter f is the one stored in
     * second; events from any other adapter are logged but not forwarded. On load the network is
     * marked as successful before the outer listener, if any, is told.
     */
    override fun D() {
        w4_2.b(null, "MyTargetInterstitialAdAdapter: Ad loaded")
        val listener = this.first as m1_2
        val engine = listener.d as g1_2
        if (engine.f === this.second) {
            val network = listener.c as K0_2
            w4_2.b(
                null,
                "MediationInterstitialAdEngine\$AdapterListener: Data from " + network.a +
                    " ad network loaded successfully"
            )
            engine.f(network, true)
            val adListener = (engine.m.c as H9.c_2).i
            if (adListener != null) {
                adListener.D()
            }
        }
    }

    /**
     * Unlike the other callbacks, the no-ad event is forwarded without checking that this adapter
     * is the engine's current one.
     */
    override fun a(reason: K9.b_2) {
        w4_2.b(null, "MyTargetInterstitialAdAdapter: No ad (" + (reason as v1_2).b + ")")
        (this.first as m1_2).u(reason, this.second as M9.b_2)
    }

    /**
     * The click tracking for the network is sent only when the engine has a context, and the click
     * is forwarded to m either way.
     */
    override fun b() {
        w4_2.b(null, "MyTargetInterstitialAdAdapter: Ad clicked")
        val listener = this.first as m1_2
        val engine = listener.d as g1_2
        if (engine.f === this.second) {
            val context = engine.l()
            if (context != null) {
                G9.S_2.e(
                    context,
                    (listener.c as K0_2).d.h("click")
                )
            }
            engine.m.b()
        }
    }

    /**
     * Here m is told first and the reward tracking is sent afterwards, the reverse of the click
     * and display callbacks.
     */
    override fun c() {
        w4_2.b(null, "MyTargetInterstitialAdAdapter: Video completed")
        val listener = this.first as m1_2
        val engine = listener.d as g1_2
        if (engine.f === this.second) {
            engine.m.c()
            val context = engine.l()
            if (context != null) {
                G9.S_2.e(
                    context,
                    (listener.c as K0_2).d.h("reward")
                )
            }
        }
    }

    override fun setParameters(bundle: Bundle) {
        (this.first as MediaCodec).setParameters(bundle)
    }

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, timeUs: Long, flags: Int) {
        (this.first as MediaCodec).queueInputBuffer(index, offset, size, timeUs, flags)
    }

    override fun getOutputFormat(): MediaFormat {
        return (this.first as MediaCodec).outputFormat
    }

    override fun flush() {
        (this.first as MediaCodec).flush()
    }

    override fun getRoot(): View {
        return this.first as MaterialTextView
    }

    /**
     * The display tracking is sent before m is told, and only when the engine has a context.
     */
    override fun h() {
        w4_2.b(null, "MyTargetInterstitialAdAdapter: Ad displayed")
        val listener = this.first as m1_2
        val engine = listener.d as g1_2
        if (engine.f === this.second) {
            val context = engine.l()
            if (context != null) {
                G9.S_2.e(
                    context,
                    (listener.c as K0_2).d.h("show")
                )
            }
            engine.m.h()
        }
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (this.first as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) {
        (this.first as MediaCodec).setOutputSurface(surface)
    }

    override fun releaseOutputBuffer(index: Int, renderTimeNs: Long) {
        (this.first as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    override fun dequeueInputBufferIndex(): Int {
        // A zero timeout makes this non-blocking; the codec returns a negative value when no
        // buffer is free.
        return (this.first as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        // The loop retries at once whenever the codec returns -3 and returns any other value,
        // negative ones included, to the caller.
        while (true) {
            val dequeueOutputBuffer = (this.first as MediaCodec).dequeueOutputBuffer(info, 0L)
            if (dequeueOutputBuffer != -3) {
                return dequeueOutputBuffer
            }
        }
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (this.first as MediaCodec).getOutputBuffer(index)
    }

    /**
     * Dismissal sends no tracking; it only reaches m when this adapter is the engine's current
     * one.
     */
    override fun onDismiss() {
        w4_2.b(null, "MyTargetInterstitialAdAdapter: Ad dismissed")
        val engine = (this.first as m1_2).d as g1_2
        if (engine.f === this.second) {
            engine.m.onDismiss()
        }
    }

    override fun queueSecureInputBuffer(index: Int, offset: Int, cryptoInfo: CryptoInfo, timeUs: Long, flags: Int) {
        (this.first as MediaCodec).queueSecureInputBuffer(index, offset, cryptoInfo.frameworkCryptoInfo, timeUs, flags)
    }

    /** A synchronous codec never needs reconfiguring. */
    override fun needsReconfiguration(): Boolean = false

    override fun getMetrics(): PersistableBundle = (this.first as MediaCodec).metrics

    override fun subscribeToVendorParameters(names: List<String>) {
        (this.first as MediaCodec).subscribeToVendorParameters(names)
    }

    override fun unsubscribeFromVendorParameters(names: List<String>) {
        (this.first as MediaCodec).unsubscribeFromVendorParameters(names)
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        (this.first as MediaCodec).setVideoScalingMode(scalingMode)
    }

    override fun detachOutputSurface() {
        (this.first as MediaCodec).detachOutputSurface()
    }

    /**
     * stop is called only from API 30 through 32. The finally block makes sure the loudness
     * controller is detached on API 35 and above and the codec is released even if stop throws.
     */
    override fun release() {
        val loudnessHelper = this.second as LoudnessCodecController?
        val codec = this.first as MediaCodec
        try {
            if (Util.SDK_INT >= 30 && Util.SDK_INT < 33) {
                codec.stop()
            }
        } finally {
            if (Util.SDK_INT >= 35 && loudnessHelper != null) {
                loudnessHelper.removeMediaCodec(codec)
            }
            codec.release()
        }
    }

    /**
     * Both arguments must be M_2, or require throws IllegalArgumentException. They count as equal
     * if Lc.g_2.b says so, if the axioms in second do, or if the map in first links them either
     * way: with the map {A to B}, both (A, B) and (B, A) return true. A null map adds no matches.
     */
    override fun s0(c1: Nc.f_2, c2: Nc.f_2): Boolean {
        require(c1 is M_2)
        require(c2 is M_2)
        return Lc.g_2.b(c1, c2) || (this.second as Lc.c_2).a(c1, c2) || ((this.first as HashMap<M_2, M_2>?)?.let {
            val mapped1 = it.get(c1)
            val mapped2 = it.get(c2)
            (mapped1 != null && mapped1 == c2) || (mapped2 != null && mapped2 == c1)
        } ?: false)
    }

    /**
     * Null settings log a warning and still complete with a null result, so callers chained on
     * this task are not blocked.
     */
    override fun then(settings: Any?): Task<Any?> {
        val appSettings = settings as e8.b_2?
        if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports", null
            )
            return Tasks.forResult(null)
        }
        val controller = this.second as T9.n_2
        X7.m.b((controller.d as X7.d_2).d as X7.m)
        val core = controller.d as X7.d_2
        (core.d as X7.m).m_2.h0(this.first as ExecutorService, null)
        (core.d as X7.m).q.trySetResult(null)
        return Tasks.forResult(null)
    }

    override fun toString(): String {
        return when (kind) {
            // Kinds 4, 11 and 15 have custom text; every other kind falls back to the default
            // Object form.
            4 -> "${this.first as String}, ${this.second as String}"
            11 -> "Bounds{lower=${this.first as androidx.core.graphics.Insets} upper=${this.second as androidx.core.graphics.Insets}}"
            15 -> {
                val stringBuilder = StringBuilder(32)
                stringBuilder.append("FaceMeshDetectorOptions{")
                // Walks the linked entries from c through each entry's c link. Entries are
                // separated by ", ", and an entry without a name prints only its value.
                var entry: Z8.w_2? = (this.first as Z8.V_2).c as Z8.w_2?
                var separator = ""
                while (entry != null) {
                    val value = entry.b
                    stringBuilder.append(separator)
                    separator = ", "
                    val name = entry.a
                    if (name != null) {
                        stringBuilder.append(name).append('=')
                    }
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the array in a one-element array and dropping the outer
                        // brackets prints nested contents; for example an int array 1, 2 gives
                        // "[[1, 2]]", which is cut to "[1, 2]".
                        val deepToString = Arrays.deepToString(arrayOf<Any?>(value))
                        stringBuilder.append(deepToString, 1, deepToString.length - 1)
                    } else {
                        stringBuilder.append(value)
                    }
                    entry = entry.c as Z8.w_2?
                }
                stringBuilder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    override fun A(argument: Q): Int = Lc.g_2.t(argument)

    override fun A0(type: Nc.d_2): Kc.n_2? = Lc.g_2.f(type)

    override fun B(flexibleType: r_2): B_2? = Lc.g_2.Y(flexibleType)

    /**
     * True only when the type has a simple form and Lc.g_2.e gives a non-null result for it; both
     * null cases give false.
     */
    override fun B0(type: Nc.d_2): Boolean = run {
        val simpleType = Lc.g_2.h(type)
        if (simpleType != null) Lc.g_2.e(this, simpleType) else null
    }?.run { true } ?: false

    override fun C(type: xc.b_2): Q = Lc.g_2.T(type)

    override fun C0(typeConstructor: Nc.f_2): Boolean = Lc.g_2.A(typeConstructor)

    override fun D0(type: Nc.d_2, nullable: Boolean): B_2 = Lc.g_2.Z(type, nullable)

    override fun E(typeConstructor: Nc.f_2): Boolean = Lc.g_2.z(typeConstructor)

    override fun F(type: Nc.d_2) {
        Lc.g_2.L(type)
    }

    override fun G(receiver: Nc.c_2): Boolean = receiver is lc.f_2

    override fun H(argument: Q): Boolean = Lc.g_2.K(argument)

    override fun I(type: Nc.d_2): Lc.a_2 = Lc.g_2.U(this, type)

    override fun K(type: Nc.d_2): B_2? = Lc.g_2.j(type)

    override fun L(typeConstructor: Nc.f_2): Boolean = Lc.g_2.y(typeConstructor)

    override fun N(type: Nc.c_2): S_2 = Lc.g_2.i(type)

    override fun O(type: Nc.c_2): Nc.c_2 = Lc.g_2.a0(this, type)

    /**
     * Two shapes of argument list are supported: a type, read through Lc.g_2.p, or a list, indexed
     * directly. Any other shape throws.
     */
    override fun P(arguments: Nc.e_2, index: Int): Q {
        return when (arguments) {
            is Nc.d_2 -> Lc.g_2.p(arguments, index)
            is Nc.a_2 -> arguments.get(index) as Q
            else -> throw IllegalStateException("unknown type argument list type: $arguments, ${arguments.javaClass.kotlin}")
        }
    }

    /**
     * Uses the Y bound of a flexible type and otherwise the simple form from h, which must not be
     * null here or the !! throws.
     */
    override fun Q(type: Nc.c_2): B_2 {
        val flexibleType = Lc.g_2.g(type)
        return when {
            flexibleType != null -> Lc.g_2.Y(flexibleType) ?: Lc.g_2.h(type)!!
            else -> Lc.g_2.h(type)!!
        }
    }

    override fun R(receiver: Nc.b_2): Boolean = receiver is xc.a_2

    override fun S(capturedType: Nc.b_2): Lc.i_2 = Lc.g_2.X(capturedType)

    /**
     * True when applying F to the bound from w0 and to the one from Q gives different results.
     */
    override fun T(type: c0): Boolean = Lc.g_2.F(w0(type)) != Lc.g_2.F(this.Q(type))

    override fun U(receiver: Vb.Q): Int = J5_2.a(receiver.t())

    override fun W(notNullType: Kc.n_2): B_2 = Lc.g_2.Q(notNullType)

    override fun X(type: Nc.d_2) {
        Lc.g_2.M(type)
    }

    /**
     * Requires G to hold for the constructor from u0 while H does not hold for the type itself.
     */
    override fun Y(type: Nc.d_2): Boolean = Lc.g_2.G(u0(type)) && !Lc.g_2.H(type)

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (this.first as MediaCodec).releaseOutputBuffer(index, render)
    }

    override fun a0(typeConstructor: Nc.f_2, index: Int): Vb.Q {
        return Lc.g_2.q(typeConstructor, index)
    }

    override fun b0(type: Nc.c_2): B_2? = Lc.g_2.h(type)

    /**
     * The type is returned unchanged when f gives no not-null form or Q gives null for it.
     */
    override fun c0(type: Nc.d_2): Nc.d_2 {
        val notNullType = Lc.g_2.f(type)
        return when {
            notNullType != null -> Lc.g_2.Q(notNullType) ?: type
            else -> type
        }
    }

    override fun d0(type: Nc.c_2) {
        Lc.g_2.g(type)
    }

    override fun e0(type: Nc.d_2): Collection<*> = Lc.g_2.S(this, type)

    override fun f0(typeParameter: Vb.Q, typeConstructor: Nc.f_2): Boolean = Lc.g_2.v(typeParameter, typeConstructor)

    override fun g(type: Nc.d_2): Boolean = Lc.g_2.y(Lc.g_2.W(type))

    override fun g0(type: Nc.d_2): Boolean = Lc.g_2.F(type)

    override fun h0(type: Nc.c_2): r_2? = Lc.g_2.g(type)

    override fun i0(type: Nc.d_2): Boolean = Lc.g_2.D(Lc.g_2.W(type))

    override fun j0(type: Nc.d_2): Boolean = Lc.g_2.B(type)

    override fun k(capturedType: Nc.b_2): Int = Lc.g_2.k(capturedType)

    override fun k0(argument: Q): c0 = Lc.g_2.r(argument)

    /**
     * Gives the size for the same two argument-list shapes P accepts and throws for any other.
     */
    override fun l0(arguments: Nc.e_2): Int = when (arguments) {
        is Nc.d_2 -> Lc.g_2.c(arguments)
        is Nc.a_2 -> arguments.size
        else -> throw IllegalStateException("unknown type argument list type: $arguments, " + arguments.javaClass.kotlin)
    }

    override fun m0(typeConstructor: Nc.f_2): Boolean = Lc.g_2.D(typeConstructor)

    override fun n0(type: Nc.d_2): M_2 = Lc.g_2.W(type)

    /**
     * True only when the type has a simple form and f also gives a non-null result for it.
     */
    override fun o0(type: Nc.c_2): Boolean = run {
        val simpleType = Lc.g_2.h(type)
        if (simpleType != null) Lc.g_2.f(simpleType) else null
    } != null

    override fun p0(capturedType: Nc.b_2): Boolean = Lc.g_2.J(capturedType)

    override fun q(capturedType: Nc.b_2): c0 = Lc.g_2.O(capturedType)

    override fun q0(type1: Nc.d_2, type2: Nc.d_2): c0 = Lc.g_2.m(this, type1, type2)

    override fun r(type: Nc.c_2, index: Int): Q = Lc.g_2.p(type, index)

    override fun r0(typeConstructor: Nc.f_2): Boolean = Lc.g_2.E(typeConstructor)

    /**
     * Out-of-range indexes give null instead of failing; with two arguments, index 2 or -1 returns
     * null.
     */
    override fun s(type: Nc.d_2, index: Int): Q? =
        if (index >= 0 && index < Lc.g_2.c(type)) Lc.g_2.p(type, index) else null

    override fun t(flexibleType: r_2): B_2? = Lc.g_2.N(flexibleType)

    override fun t0(typeConstructor: Nc.f_2): Boolean = Lc.g_2.x(typeConstructor)

    override fun u(type: Nc.d_2): Nc.e_2 = Lc.g_2.d(type)

    /**
     * Falls back to the w0 bound when the type has no simple form, then takes W of the result.
     */
    override fun u0(type: Nc.c_2): M_2 = Lc.g_2.W(Lc.g_2.h(type) ?: w0(type))

    override fun v(type: Nc.c_2): Int = Lc.g_2.c(type)

    /**
     * Does nothing for any input.
     */
    override fun v0(type: Nc.d_2, typeConstructor: Nc.f_2) {
    }

    override fun w(type1: Nc.d_2, type2: Nc.d_2): Boolean = Lc.g_2.w(type1, type2)

    /**
     * Same as Q but with the N bound of a flexible type; a type with neither a flexible nor a
     * simple form makes the !! throw.
     */
    override fun w0(type: Nc.c_2): B_2 {
        val flexibleType = Lc.g_2.g(type)
        return when {
            flexibleType != null -> Lc.g_2.N(flexibleType) ?: Lc.g_2.h(type)!!
            else -> Lc.g_2.h(type)!!
        }
    }

    override fun x0(typeConstructor: Nc.f_2): Collection<*> = Lc.g_2.V(typeConstructor)

    override fun y(typeConstructor: Nc.f_2): Boolean = Lc.g_2.G(typeConstructor)

    override fun y0(type: Nc.d_2): Nc.b_2? = Lc.g_2.e(this, type)

    override fun z(typeConstructor: Nc.f_2): Int = Lc.g_2.R(typeConstructor)

    override fun z0(type: Nc.c_2): c0 = Lc.g_2.P(type)

    companion object {
        @JvmStatic
        fun decodePem(s: String): ByteArrayInputStream {
            // Header and footer markers for public keys and certificates are removed along with
            // newlines, and the rest goes to Base64 decoding.
            val str: String = s.replace("\\s+", "").replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "")
                .replace("-----BEGIN CERTIFICATE-----", "").replace("-----END CERTIFICATE-----", "")
            // Android Base64.decode throws IllegalArgumentException when the remaining text is not
            // valid Base64.
            val bytes: ByteArray = Base64.decode(str, 2)
            return ByteArrayInputStream(bytes)
        }

        @JvmStatic
        fun of(vararg strings: String): DataHolder {
            try {
                val encoded = arrayOfNulls<ByteString>(strings.size)
                val buffer = Buffer()
                for (index in strings.indices) {
                    val value = strings[index]
                    val replacements = json.JsonEscapes.REPLACEMENT_CHARS
                    // Writes the value as a quoted, escaped JSON string
                    buffer.writeByte(34)
                    val length = value.length
                    var last = 0
                    for (i in 0 until length) {
                        val ch = value[i]
                        val replacement = when {
                            // ASCII characters with no entry in the replacement table are copied
                            // as they are, as are all other characters apart from the two line and
                            // paragraph separators.
                            ch < '\u0080' -> replacements[ch.code] ?: continue
                            ch == '\u2028' -> "\\u2028"
                            ch == '\u2029' -> "\\u2029"
                            else -> continue
                        }
                        if (last < i) {
                            buffer.writeUtf8(value, last, i)
                        }
                        buffer.writeUtf8(replacement)
                        last = i + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(value, last, length)
                    }
                    buffer.writeByte(34)
                    // Dropping the opening quote leaves each encoded entry as the escaped text
                    // followed by the closing quote; reading the whole remaining size empties the
                    // buffer for the next string.
                    buffer.readByte()
                    encoded[index] = buffer.readByteString(buffer.size)
                }
                return DataHolder(
                    1,
                    strings.clone(),
                    okio.Options.of(*encoded.requireNoNulls())
                )
            } catch (e: IOException) {
                // The buffer works in memory, so an IOException here is not expected and is
                // rethrown as an AssertionError.
                throw AssertionError(e)
            }
        }
    }
}

/*
 * Holds three untyped slots whose meaning is fixed by kind, which is set by whichever constructor
 * built the object, and each method casts the slots to the types its kind needs. Kind 6 wraps a
 * MediaCodec and forwards the MediaCodecAdapter calls to it, caching buffer arrays below SDK 21.
 * Kind 3 acts as a section reader that stamps whole payloads with adjusted times and writes them
 * to a TrackOutput, and kind 8 forwards an ExtractorOutput while wrapping tracks of type 3. Kind 1
 * owns an EGL display and context, kind 4 reads styled attributes, kind 2 draws from an object
 * pool, kind 5 looks up view models and kind 15 runs queued tasks. A method used on a holder of
 * the wrong kind fails at its cast, so callers must match methods to the constructor they used.
 */
package app.media.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaFormat
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pools
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.media3.common.Format
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.common.util.Util
import androidx.media3.decoder.CryptoInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.TsPayloadReader
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.coloring.view.BaseBoardView
import com.bumptech.glide.util.pool.FactoryPools
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder
import com.veltelix.pirates.team.app.android.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.motion.MaterialBackHandler
import com.otaliastudios.opengl.core.Egloo
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import ads.chartboost.adapter.A1_2
import ads.chartboost.adapter.a2_2
import ads.chartboost.adapter.h1_2

/**
 * Multi-purpose holder: what [handle], [store] and [extra] contain depends on [kind].
 */
class ResourceHolder : MediaCodecAdapter, SectionPayloadReader, ExtractorOutput, ViewBinding {

    /**
     * Set once by the constructor and never changed; getRoot, release and finalize branch on it,
     * while the other methods simply assume the kind that fits them.
     */
    val kind: Int
    /**
     * The primary object of the kind: the MediaCodec for kind 6, the root view for kind 10, the
     * Context for kind 4 or the Format for kind 3, which consume replaces when the subsample
     * offset changes.
     */
    var handle: Any?
    var store: Any?
    var extra: Any?

    /** Tasks still pending for this holder (TaskRunnable kind 10 counts one down). */
    @JvmField var pendingCount = 0

    /**
     * Stores the four values as given; every secondary constructor delegates here first and may
     * then overwrite the slots.
     */
    constructor(
        kind: Int,
        handle: Any?,
        store: Any?,
        extra: Any?,
    ) {
        this.kind = kind
        this.handle = handle
        this.store = store
        this.extra = extra
    }

    /**
     * Kind 15: handle is an executor with one core thread and an unbounded queue, store an empty
     * deque of pending tasks, and extra the task last taken by runNextTask, null at first.
     */
    constructor() : this(15, ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>()), ArrayDeque<h1_2>(), null)

    companion object {
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater, parent: BaseBoardView): ResourceHolder {
            // Inflates without attaching and then adds the view to parent by hand; missingViewId
            // follows the lookups so the exception names the first view that was not found.
            val inflatedRootView: View = inflater.inflate(R.layout.item_minimal_mapper, parent, false)
            parent.addView(inflatedRootView)

            var missingViewId = R.id.fallbackPro
            val fallbackPro = inflatedRootView.findViewById<AppCompatImageView>(R.id.fallbackPro) as AppCompatImageView?
            if (fallbackPro != null) {
                missingViewId = R.id.boardContainer
                val boardContainer = inflatedRootView.findViewById<RecyclerView>(R.id.boardContainer) as RecyclerView?
                if (boardContainer != null) {
                    // Kind 10 binding: handle is the root, which must be a FrameLayout for the
                    // cast to succeed and is what getRoot returns; store is the image view and
                    // extra the RecyclerView.
                    return ResourceHolder(
                        10,
                        inflatedRootView as FrameLayout,
                        fallbackPro,
                        boardContainer
                    )
                }
            }

            // Reached when either lookup returns null; the inflated view has already been added to
            // parent at this point.
            throw NullPointerException("Missing required view with ID: ${inflatedRootView.resources.getResourceName(missingViewId)}")
        }

        @JvmStatic
        fun fromAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ResourceHolder {
            // Passes 0 as the default style resource and wraps the TypedArray as kind 4; it has to
            // be released with recycleTypedArray once the getters are done.
            return ResourceHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }

    /**
     * Kind 13: the slots are filled after delegation, and extra takes the application context
     * instead of the context passed in.
     */
    constructor(context: Context) : this(13, null, null, null) {
        val value: a2_2 = A1_2.b.a.e().p.value as a2_2
        val downloadManager = u4.d_2(value, 6)

        this.handle = downloadManager
        this.store = x4.a_2.I
        this.extra = context.applicationContext
    }

    /**
     * Kind 3: the Format carries only the sample MIME type; init sends it to the new track and
     * consume later adds the subsample offset.
     */
    constructor(mimeType: String) : this(3, null, null, null) {
        val set = Format.Builder()
        set.setSampleMimeType(mimeType)
        this.handle = set.build()
    }

    /**
     * Kind 7: handle depends on the platform level at construction, one value from SDK 34 up,
     * another on 33 and null below; store is the back handler and extra the view.
     */
    constructor(callback: MaterialBackHandler, view: View) : this(
        7,
        if (Build.VERSION.SDK_INT >= 34) r7.e_2()
        else if (Build.VERSION.SDK_INT >= 33) r7.c_2()
        else null,
        callback,
        view,
    )

    /**
     * Kind 8: extra starts as an empty map from track id to wrapped output, filled lazily by
     * track.
     */
    constructor(output: ExtractorOutput, parserFactory: SubtitleParser.Factory) : this(8, output, parserFactory, SparseArray<v1.m>())

    /**
     * Kind 4: handle is the Context that resolves resources and store the TypedArray read by the
     * getters below.
     */
    constructor(context: Context, array: TypedArray) : this(4, context, array, null)

    /**
     * Kind 6: from SDK 21 buffers are fetched from the codec by index, so the arrays are cached
     * only on older levels; dequeueOutputBufferIndex refreshes the output array when the codec
     * reports a change.
     */
    constructor(codec: MediaCodec) : this(6, codec, null, null) {
        if (Util.SDK_INT < 21) {
            this.store = codec.inputBuffers
            this.extra = codec.outputBuffers
        }
    }

    /**
     * Kind 16: handle is the location, store the value and extra the listener.
     */
    constructor(
        label: String?,
        location: String,
        index: Int,
        value: String?,
        listener: com.google.ads.mediation.chartboost.j_2?,
    ) : this(16, location, value, listener)

    /**
     * Kind 5: the store, factory and base extras are the three inputs getViewModel works from.
     */
    constructor(viewModelStore: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) : this(5, viewModelStore, factory, extras)

    /**
     * Kind 2: the slot order differs from the parameter order, so handle is the factory, store the
     * resetter and extra the pool.
     */
    constructor(pool: Pools.Pool<Any>, factory: FactoryPools.Factory<Any>, resetter: FactoryPools.Resetter<Any>) : this(2, factory, resetter, pool)

    /**
     * Kind 4 only; after this the TypedArray must not be read again, so the attribute getters can
     * no longer be used.
     */
    fun recycleTypedArray() {
        (this.store as TypedArray).recycle()
    }

    /**
     * Resets the instance before handing it back, so the pool only receives reset objects, and
     * returns whatever Pool.release reports; for p4.b_2 instances the flag a is set to true here
     * and cleared again by acquireFromPool.
     */
    fun returnToPool(instance: Any): Boolean {
        if (instance is p4.b_2) {
            instance.e().a = true
        }
        (this.store as FactoryPools.Resetter<Any>).reset(instance)
        return (this.extra as Pools.Pool<Any>).release(instance)
    }

    /**
     * The MediaCodecAdapter methods from here on assume kind 6 and pass straight through to the
     * codec held in handle.
     */
    override fun getOutputFormat(): MediaFormat {
        return (this.handle as MediaCodec).outputFormat
    }

    /**
     * Converts media3's CryptoInfo into the framework MediaCodec.CryptoInfo that the codec call
     * takes.
     */
    override fun queueSecureInputBuffer(index: Int, offset: Int, buffer: CryptoInfo, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo = buffer.frameworkCryptoInfo
        (this.handle as MediaCodec).queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags)
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (this.handle as MediaCodec).releaseOutputBuffer(index, render)
    }

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (this.handle as MediaCodec).queueInputBuffer(index, offset, size, presentationTimeUs, flags)
    }

    /**
     * Order matters: store receives the adjuster that consume reads, the track is created and kept
     * in extra, and only then is the Format sent, so consume must not run before init.
     */
    override fun init(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TsPayloadReader.TrackIdGenerator) {
        this.store = adjuster
        idGenerator.generateNewId()
        // trackId throws if generateNewId has not run.
        val trackOutput: TrackOutput = output.track(idGenerator.trackId, 5)
        this.extra = trackOutput
        trackOutput.format(this.handle as Format)
    }

    /**
     * Wraps the listener so it receives this holder as the adapter instead of the raw codec.
     */
    override fun setOnFrameRenderedListener(listener: MediaCodecAdapter.OnFrameRenderedListener, handler: Handler) {
        val frameRenderedListener = MediaCodec.OnFrameRenderedListener { _, presentationTimeUs, nanoTime ->
            listener.onFrameRendered(this, presentationTimeUs, nanoTime)
        }
        (this.handle as MediaCodec).setOnFrameRenderedListener(frameRenderedListener, handler)
    }

    /**
     * Kinds 9 and 10 share the FrameLayout cast, kind 11 roots at a ConstraintLayout, and every
     * other kind is cast to MaterialCardView.
     */
    override fun getRoot(): View {
        return when (this.kind) {
            11 -> (this.handle as ConstraintLayout)
            9 -> (this.handle as FrameLayout)
            10 -> (this.handle as FrameLayout)
            else -> (this.handle as MaterialCardView)
        }
    }

    override fun setParameters(bundle: Bundle) {
        (this.handle as MediaCodec).setParameters(bundle)
    }

    override fun flush() {
        (this.handle as MediaCodec).flush()
    }

    /**
     * Takes the oldest queued task and keeps it in extra as the current one; an empty queue sets
     * extra to null and starts nothing, otherwise the executor in handle is passed to the task's
     * executeOnExecutor.
     */
    fun runNextTask() {
        val task = (this.store as ArrayDeque<*>).poll() as h1_2?
        this.extra = task
        if (task != null) {
            task.executeOnExecutor(this.handle as ThreadPoolExecutor)
        }
    }

    /**
     * Below SDK 21 the index selects from the array cached in store at construction.
     */
    override fun getInputBuffer(index: Int): ByteBuffer? {
        if (Util.SDK_INT >= 21) {
            return (this.handle as MediaCodec).getInputBuffer(index)
        }
        return (this.store as Array<ByteBuffer>)[index]
    }

    override fun setOutputSurface(surface: Surface) {
        (this.handle as MediaCodec).setOutputSurface(surface)
    }

    override fun detachOutputSurface() {
        (this.handle as MediaCodec).detachOutputSurface()
    }

    override fun needsReconfiguration(): Boolean = false

    override fun getMetrics(): PersistableBundle {
        return (this.handle as MediaCodec).metrics
    }

    override fun subscribeToVendorParameters(names: List<String>) {
        (this.handle as MediaCodec).subscribeToVendorParameters(names)
    }

    override fun unsubscribeFromVendorParameters(names: List<String>) {
        (this.handle as MediaCodec).unsubscribeFromVendorParameters(names)
    }

    override fun consume(data: ParsableByteArray) {
        // Throws if init has not yet stored the adjuster.
        Assertions.checkStateNotNull(this.store as TimestampAdjuster?)
        val adjuster = this.store as TimestampAdjuster
        // Sample time is the last time plus the offset, or the first sample time when no last
        // time is set.
        val sampleTimeUs: Long = adjuster.lastAdjustedTimestampUs
        val offsetUs: Long = adjuster.timestampOffsetUs
        // -9223372036854775807 (Long.MIN_VALUE + 1) marks an unset time. Data is dropped while
        // either time is still unset.
        if (sampleTimeUs == -9223372036854775807L || offsetUs == -9223372036854775807L) {
            return
        }
        val format = this.handle as Format
        // When the adjuster's offset differs from the one in the current Format, a copy with the
        // new offset replaces handle and goes to the track before the sample; for example, 0 in
        // the Format and 5000 from the adjuster gives one format update, and later samples at 5000
        // skip this step.
        if (offsetUs != format.subsampleOffsetUs) {
            val builder = format.buildUpon()
            builder.setSubsampleOffsetUs(offsetUs)
            val updatedFormat = builder.build()
            this.handle = updatedFormat
            (this.extra as TrackOutput).format(updatedFormat)
        }
        // The whole remaining payload becomes one sample at the adjusted time, with flags value 1,
        // offset 0 and no encryption data.
        val size = data.bytesLeft()
        (this.extra as TrackOutput).sampleData(data, size)
        (this.extra as TrackOutput).sampleMetadata(sampleTimeUs, 1, size, 0, null)
    }

    override fun releaseOutputBuffer(index: Int, releaseTimeNs: Long) {
        (this.handle as MediaCodec).releaseOutputBuffer(index, releaseTimeNs)
    }

    /**
     * A timeout of 0 makes the call return at once, with a negative value when no input buffer is
     * free.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (this.handle as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var dequeueOutputBuffer: Int
        // -3: output buffers changed; keep dequeuing until a real result arrives
        do {
            val codec = this.handle as MediaCodec
            dequeueOutputBuffer = codec.dequeueOutputBuffer(info, 0L)
            // Only older levels need the refreshed array, because getOutputBuffer reads extra
            // there.
            if (dequeueOutputBuffer == -3 && Util.SDK_INT < 21) {
                this.extra = codec.outputBuffers
            }
        } while (dequeueOutputBuffer == -3)
        return dequeueOutputBuffer
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        if (Util.SDK_INT >= 21) {
            return (this.handle as MediaCodec).getOutputBuffer(index)
        }
        return (this.extra as Array<ByteBuffer>)[index]
    }

    /**
     * Kind 8 ExtractorOutput calls go to the wrapped output unchanged; only track adds behaviour.
     */
    override fun seekMap(seekMap: SeekMap) {
        (this.handle as ExtractorOutput).seekMap(seekMap)
    }

    override fun endTracks() {
        (this.handle as ExtractorOutput).endTracks()
    }

    /**
     * Takes a pooled instance or, when the pool is empty, makes one with the factory and logs its
     * class when Log.isLoggable allows level 2; any p4.b_2 flag set by returnToPool is cleared
     * before the instance is handed out.
     */
    fun acquireFromPool(): Any? {
        var instance = (this.extra as Pools.Pool<Any>).acquire()
        if (instance == null) {
            instance = (this.handle as FactoryPools.Factory<Any>).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if (instance is p4.b_2) {
            instance.e().a = false
        }
        return instance
    }

    /**
     * Kind 1: handle and store start with two shared values from qa.d_2, which the checks below
     * and release compare against by identity.
     */
    constructor(sharedContext: EGLContext) : this(1, qa.d_2.b, qa.d_2.a, null) {
        val noDisplay = this.handle as qa.c_2
        val noContext = this.store as qa.b_2
        val display = EGL14.eglGetDisplay(0)
        this.handle = qa.c_2(display)
        if (this.handle === noDisplay) {
            throw RuntimeException("unable to get EGL14 display")
        }
        // The version numbers are written into throwaway arrays and not kept.
        if (!EGL14.eglInitialize(display, IntArray(1), 0, IntArray(1), 0)) {
            throw RuntimeException("unable to initialize EGL14")
        }
        // The context is built only while store still holds the starting value placed there by the
        // delegated constructor.
        if ((this.store as qa.b_2) === noContext) {
            val eglDisplay = this.handle as qa.c_2
            val attributes = intArrayOf(
                qa.d_2.l, 8,
                qa.d_2.m, 8,
                qa.d_2.n, 8,
                qa.d_2.o, 8,
                qa.d_2.p, qa.d_2.q or qa.d_2.r,
                qa.d_2.s, qa.d_2.j,
                12610, 1, // EGL_RECORDABLE_ANDROID
                qa.d_2.e,
            )
            val configs = arrayOfNulls<qa.a_2>(1)
            val numConfigs = IntArray(1)
            val nativeConfigs = arrayOfNulls<EGLConfig>(1)
            // Asks for at most one matching config, so only configs[0] can be filled and it
            // becomes the chosen config.
            val found = EGL14.eglChooseConfig(eglDisplay.a, attributes, 0, nativeConfigs, 0, 1, numConfigs, 0)
            var config: qa.a_2? = null
            if (found) {
                for (index in nativeConfigs.indices) {
                    val nativeConfig = nativeConfigs[index]
                    configs[index] = if (nativeConfig == null) null else qa.a_2(nativeConfig)
                }
            }
            // A failed choice only logs here; the null check below then throws.
            if (!found) {
                Log.w("EglConfigChooser", "Unable to find RGB8888 / 2 EGLConfig")
            } else {
                config = configs[0]
            }
            if (config == null) {
                throw RuntimeException("Unable to find a suitable EGLConfig")
            }
            // The new context joins the share group of sharedContext, so objects made in either
            // context are visible to both.
            val contextAttributes = intArrayOf(qa.d_2.i, 2, qa.d_2.e)
            val eglContext = qa.b_2(
                EGL14.eglCreateContext((this.handle as qa.c_2).a, config.a, sharedContext, contextAttributes, 0)
            )
            // The EGL error state is checked before anything is saved; createWindowSurface later
            // reads the config from extra.
            Egloo.checkEglError("eglCreateContext (2)")
            this.extra = config
            this.store = eglContext
        }
    }

    /**
     * Needs the kind 1 constructor to have stored a config in extra; the non-null assertion below
     * throws otherwise.
     */
    fun createWindowSurface(surface: Any): qa.e_2 {
        val attributes = intArrayOf(qa.d_2.e)
        val display = this.handle as qa.c_2
        val config = this.extra as qa.a_2?
        val e_ = qa.e_2(EGL14.eglCreateWindowSurface(display.a, config!!.a, surface, attributes, 0))
        Egloo.checkEglError("eglCreateWindowSurface")

        if (e_ !== qa.d_2.c) {
            return e_
        } else {
            throw RuntimeException("surface was null")
        }
    }

    /**
     * Kind 1 unbinds the current context, destroys it, releases the thread and terminates the
     * display, then resets the slots to the starting values, so a second call skips the EGL calls;
     * other kinds clear both extra slots and release the MediaCodec in handle.
     */
    override fun release() {
        when (this.kind) {
            1 -> {
                val display = this.handle as qa.c_2
                val noDisplay = qa.d_2.b
                if (display !== noDisplay) {
                    val noSurface = qa.d_2.c
                    val noContext = qa.d_2.a
                    val nativeSurface = noSurface.a
                    EGL14.eglMakeCurrent(display.a, nativeSurface, nativeSurface, noContext.a)
                    EGL14.eglDestroyContext((this.handle as qa.c_2).a, (this.store as qa.b_2).a)
                    EGL14.eglReleaseThread()
                    EGL14.eglTerminate((this.handle as qa.c_2).a)
                }
                this.handle = noDisplay
                this.store = qa.d_2.a
                this.extra = null
            }
            else -> {
                this.store = null
                this.extra = null
                (this.handle as MediaCodec).release()
            }
        }
    }

    /**
     * Only kind 1 is released on finalization, which runs on the finalizer thread rather than the
     * one that created the context.
     */
    protected fun finalize() {
        when (this.kind) {
            1 -> release()
            else -> {}
        }
    }

    @Throws(IOException::class)
    fun encodeTo(report: R5.a_2, stream: ByteArrayOutputStream) {
        val valueEncoders = this.store as HashMap<Any?, Any?>
        val objectEncoders = this.handle as HashMap<Any?, Any?>
        val fallbackEncoder = this.extra as ObjectEncoder<Any?>
        val context = d_2(stream, objectEncoders, valueEncoders, fallbackEncoder)
        val encoder = objectEncoders[R5.a_2::class.java] as ObjectEncoder<R5.a_2>?
            ?: throw EncodingException(
                "No encoder for " + R5.a_2::class.java
            )
        encoder.encode(report, context)
    }

    override fun setVideoScalingMode(mode: Int) {
        (this.handle as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * An attribute naming a resource is resolved through AppCompatResources first; with no value,
     * a resource id of 0 or a null result, the TypedArray resolves it instead.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val hasValue = (this.store as TypedArray).hasValue(index)
        if (hasValue) {
            val resourceId = (this.store as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = AppCompatResources.getColorStateList((this.handle as Context), resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return (this.store as TypedArray).getColorStateList(index)
    }

    /**
     * Only type 3 tracks are wrapped with the parser factory from store, and each id gets a single
     * wrapper kept in extra, so a second call with id 2 returns the same object; other types go
     * straight to the wrapped output.
     */
    override fun track(id: Int, type: Int): TrackOutput {
        val output = this.handle as ExtractorOutput
        if (type != 3) {
            return output.track(id, type)
        }
        val subtitleOutputs = this.extra as SparseArray<v1.m>
        val existing = subtitleOutputs[id]
        if (existing != null) {
            return existing
        }
        val created = v1.m(output.track(id, type), this.store as SubtitleParser.Factory)
        subtitleOutputs.put(id, created)
        return created
    }

    /**
     * Same lookup order as getColorStateList, except that a null from AppCompatResources is
     * returned as it is, without falling back to the TypedArray.
     */
    fun getDrawableAttr(index: Int): Drawable? {
        val hasValue = (this.store as TypedArray).hasValue(index)
        if (hasValue) {
            val resourceId = (this.store as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                return AppCompatResources.getDrawable((this.handle as Context), resourceId)
            }
        }
        return (this.store as TypedArray).getDrawable(index)
    }

    /**
     * Unlike getDrawableAttr, returns null without asking the TypedArray when the attribute holds
     * no resource id; the lookup runs while holding the manager's lock.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        val hasValue = (this.store as TypedArray).hasValue(index)
        if (hasValue) {
            val resourceId = (this.store as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val drawableManager = AppCompatDrawableManager.get()
                val context = this.handle as Context
                // The "only if known" lookup is internal to AppCompat; its public lookup is used.
                synchronized(drawableManager) {
                    return drawableManager.getDrawable(context, resourceId)
                }
            }
        }
        return null
    }

    /**
     * Returns null for a missing resource id or a restricted context; extra lazily holds one
     * TypedValue that every call reuses.
     */
    fun getFont(index: Int, style: Int, fontCallback: ResourcesCompat.FontCallback?): Typeface? {
        val resourceId = (this.store as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        if ((this.extra as TypedValue?) == null) {
            this.extra = TypedValue()
        }
        val typedValue = this.extra as TypedValue
        val context = this.handle as Context
        return if (!context.isRestricted) {
            ResourcesCompat.getFont(context, resourceId, typedValue, style, fontCallback)
        } else {
            null
        }
    }

    fun getViewModel(key: String, modelClass: KClass<out ViewModel>): ViewModel {
        val viewModelStore = this.handle as ViewModelStore
        // existing may be null or of another class; isInstance is false for both, so either case
        // leads to creation.
        val existing = viewModelStore.get(key)
        val matches = modelClass.isInstance(existing)
        val factory = this.store as ViewModelProvider.Factory

        // A matching stored model is returned, and an OnRequeryFactory gets onRequery on it first.
        if (matches) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(existing!!)
            }
            return existing as ViewModel
        }

        // The stored extras are copied, so adding the key does not change them.
        val extras = MutableCreationExtras(this.extra as CreationExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key

        // Tries the KClass create, then the Class create with extras, then the plain one.
        // AbstractMethodError means the factory lacks that override.
        val viewModelClass = modelClass as KClass<ViewModel>
        val created: ViewModel = try {
            factory.create(viewModelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(viewModelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.create(viewModelClass.java)
            }
        }
        // Replacing an entry clears the displaced model (ViewModelStore.put does it).
        viewModelStore.put(key, created)
        return created
    }
}

/*
 * Adapts many unrelated callback interfaces onto one object whose only state is kind, an integer
 * fixed at construction that only construct() reads. Most methods forward straight to Android, the
 * JDK or a library, or just write a log line. encode() is the main routing logic: it chooses an
 * encoder from the format code and hands the whole call to it. The secondary constructor fixes
 * kind at 13 and creates a PrefsStore from the service's application context. No method depends on
 * another having run first.
 */
package app.platform

import com.google.firebase.components.ComponentContainer

import okio.Buffer
import okio.FileSystem
import okio.Path

import Ed.FileSystems

import Gd.Platform

import H8.ObjectPool
import H8.PoolFactory

import R7.Callbacks

import T1.Hooks

import Y0.Cleaner

import Y3.ComponentRegistry
import Y3.FetcherRegistry
import Y3.Loader
import Y3.LoaderFactory
import Y3.StreamDecoder

import V3.Supplier

import X5.Listener

import p4.Provider

import a9.ImageEncoder

import d9.EncodeResult

import f.BaselineEncoder

import h9.PngEncoder
import h9.QualityEncoder
import h9.WebpEncoder

import e8.GifEncoder

import d7.HeifEncoder

import Q8.BmpEncoder

import o8.JpegEncoder

import O5.FormatNames

import A.FormatCode

import R8.ServiceKey
import R8.ServiceProvider

import W3.DigestWrapper

import J.PrefsStore

import com.chartboost.sdk.internal.video.repository.exoplayer.VideoRepositoryDownloadService
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookRequestErrorClassification
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log

import java.io.File
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.EnumMap
import java.util.logging.Level

class AndroidPlatformBridge(@JvmField val kind: Int) :
    Platform,
    PoolFactory<Any>,
    Callbacks,
    Hooks,
    Supplier,
    Provider<Any>,
    Listener<Nothing>,
    Cleaner,
    FetcherRegistry,
    ImageEncoder,
    Continuation<Any?, Any?> {

    /**
     * Because kind is 13 here, construct() returns an ObjectPool; the PrefsStore is built but not
     * stored in any field.
     */
    constructor(service: VideoRepositoryDownloadService) : this(13) {
        PrefsStore(service.applicationContext, "chartboost")
    }

    companion object {
        @JvmStatic
        fun createStringSource(content: String, leadingSlash: Boolean): Path {
            val fs: FileSystem = FileSystem.SYSTEM

            val b = Buffer()
            b.writeUtf8(content)

            return FileSystems.pathOf(b, leadingSlash)
        }

        @JvmStatic
        fun createFileSource(file: File): Path {
            val sep = Path.DIRECTORY_SEPARATOR

            // Uses the File's toString() form, so a relative File stays relative, and always
            // passes leadingSlash as false.
            return createStringSource(file.toString(), false)
        }
    }

    override fun createDigest(): Any {
        // Java platforms must provide SHA-256, so the catch is rarely reached; rethrowing
        // unchecked spares callers a checked exception.
        return try {
            DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun identityLong(l: Long) = l

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun construct(): Any {
        // Every call returns a new instance: kind 5 gives an empty ArrayList, and any other value,
        // including 13, gives ObjectPool(true).
        return when (kind) {
            5 -> ArrayList<Any>()
            else -> ObjectPool(true)
        }
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun logInstallResult(i: Int, serializable: Serializable?) {
        // Code 9 and any code outside 1 to 11 map to the empty string, which is still logged.
        val installResult =
            when (i) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
        // Codes 6, 7 and 8 are logged at error level with serializable attached as the Throwable,
        // so in those cases it must be a Throwable or null.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", installResult)
        } else {
            Log.e("ProfileInstaller", installResult, serializable as Throwable?)
        }
    }

    override fun createLoader(v: ComponentRegistry): Loader? {
        // Looks up the registry's StreamDecoder entry for InputStream and wraps it with the
        // argument 1.
        return LoaderFactory(v.get(StreamDecoder::class.java, InputStream::class.java), 1)
    }

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onStatusChanged(i: Int) {}

    override fun onComplete() {}

    override fun encode(image: String, format: Int, quantize: EnumMap<*, *>): EncodeResult {
        // A new encoder is built on every call; for example, ordinal 6 gives WebpEncoder(1), while
        // ordinals 9, 12, 13 and anything above 15 throw, naming the format.
        val encoder: ImageEncoder =
            when (FormatCode.ordinal(format)) {
                0 -> JpegEncoder(25)
                1 -> PngEncoder()
                2 -> QualityEncoder(2)
                3 -> QualityEncoder(3)
                4 -> QualityEncoder(1)
                5 -> GifEncoder()
                6 -> WebpEncoder(1)
                7 -> WebpEncoder(0)
                8 -> QualityEncoder(0)
                10 -> HeifEncoder()
                11 -> f.BaselineEncoder()
                14 -> BmpEncoder(25)
                15 -> WebpEncoder(2)
                else ->
                    throw IllegalArgumentException(
                        "No encoder available for format ${FormatNames.nameOf(format)}")
            }
        // The chosen encoder gets the same three arguments unchanged, so its result is returned as
        // is.
        return encoder.encode(image, format, quantize)
    }

    override fun logError(level: Level, message: String, throwable: Throwable) {
        // Output goes to standard output rather than the Android log, with the level's text as the
        // prefix.
        println("[$level] $message")
        throwable.printStackTrace(System.out)
    }

    override fun createFromContainer(context: ComponentContainer): Any {
        // Gives ServiceProvider the container's provider for ServiceKey, not a resolved instance.
        return ServiceProvider(context.getProvider(ServiceKey::class.java))
    }

    override fun logMessage(level: Level, message: String) {
        println("[$level] $message")
    }

    override fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    @Synchronized
    fun getAppSettings(): FacebookRequestErrorClassification? {
        val appSettings =
            FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
                ?: return FacebookRequestErrorClassification.defaultErrorClassification
        return appSettings.errorClassification
    }

    override fun then(task: Task<Any?>): Any? {
        // A failed task is only logged; the method returns null in both cases, so the next step in
        // the chain always receives null.
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
        }
        return null
    }
}

/*
 * Gathers static helpers for an ad SDK adapter: ad session state checks, network and
 * connection-type queries, package version lookup, view hidden reasons, HTML script injection,
 * JSON building, download index reading, video surface sizing, stream copying and hashing. Most
 * methods keep no state; the state here is uiModeManager and the activation flag inside mainScope,
 * both written by initSdk, whose setup runs only while that flag is unset. The network helpers
 * chain: isNetworkConnected and getConnectionType call getActiveNetworkInfo, which calls
 * getConnectivityManager, and each step turns a thrown error into null. The JSON helpers write
 * through putSafely, so a JSONException does not escape them. logWarning, logMessage and
 * logException have empty bodies, so whatever they receive is dropped; only logOmidError writes to
 * the Android log.
 */
package ads.chartboost.adapter

import android.app.ActivityManager
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadCursor
import androidx.media3.exoplayer.offline.DownloadIndex
import androidx.media3.exoplayer.offline.DownloadManager
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object Logs {
    @JvmField
    var uiModeManager: UiModeManager? = null

    /**
     * Starts at 2; no method in this object reads or changes it.
     */
    @JvmField
    var sdkState: Int = 2

    /**
     * initSdk reads and sets isActivated on this instance so that its one-time setup is skipped on
     * later calls.
     */
    @JvmField
    val mainScope: OmidActivation = OmidActivation()

    /**
     * Throws IllegalStateException if the session has not started, then applies the finished
     * check, so passing needs a session that is started and not finished.
     */
    @JvmStatic
    fun requireStarted(session: AdSessionImpl) {
        if (!session.isStarted) {
            throw IllegalStateException("AdSession is not started")
        }
        requireNotFinished(session)
    }

    @JvmStatic
    fun requireNotFinished(session: AdSessionImpl) {
        if (session.isFinished) {
            throw IllegalStateException("AdSession is finished")
        }
    }

    /**
     * Prefers NetworkCapabilities of the active network. When they are available, the answer comes
     * from the capability check alone, even if NetworkInfo reports a connection. NetworkInfo is
     * used only when capabilities are null, for a null context, no active network or a thrown
     * error.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        val networkInfo: NetworkInfo? = getActiveNetworkInfo(context)
        var capabilities: NetworkCapabilities? = null
        if (context != null) {
            val connectivityManager: ConnectivityManager? = getConnectivityManager(context)
            if (connectivityManager != null) {
                val result = runCatching {
                    connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Logs.logWarning("Chartboost", "Cannot retrieve network capabilities: $error")
                }
                capabilities = result.getOrNull()
            }
        }
        if (capabilities != null) {
            return capabilities.hasCapability(16)
        }
        if (networkInfo != null && networkInfo.isConnected()) {
            return true
        }
        return false
    }

    /**
     * Maps the active network to a code; a null or disconnected network gives 1. For example, type
     * 1 gives 3, type 0 with subtype 13 gives 7, type 0 with an unlisted subtype gives 4, and any
     * other type gives 1.
     */
    @JvmStatic
    fun getConnectionType(context: Context?): Int {
        val networkInfo: NetworkInfo? = getActiveNetworkInfo(context)
        return if (networkInfo != null && networkInfo.isConnected()) {
            when (networkInfo.getType()) {
                0 -> {
                    when (networkInfo.getSubtype()) {
                        1, 2, 4, 7, 11 -> 5
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> 6
                        13 -> 7
                        20 -> 8
                        else -> 4
                    }
                }
                1 -> 3
                else -> 1
            }
        } else {
            1
        }
    }

    /**
     * API 33 and later need the PackageInfoFlags overload, and older releases use the int-flag
     * overload with the same flag value. Any exception, such as an unknown package, yields an
     * empty string.
     */
    @JvmStatic
    fun getAppVersionName(packageManager: PackageManager, packageName: String): String {
        var packageInfo: PackageInfo

        try {
            if (Build.VERSION.SDK_INT >= 33) {
                return packageManager.getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(128L)
                ).versionName
            }
            packageInfo = packageManager.getPackageInfo(packageName, 128)
            return packageInfo.versionName
        } catch (exception: Exception) {
            Logs.logException(
                    "Request Body",
                    "Exception raised getting package manager object",
                    exception
            )
            return ""
        }
    }

    /**
     * Buckets a fraction: exactly 0 gives 0, below 0.25 gives 1 (negatives included), then 2, 3
     * and 4 per quarter, and 1.0 or more gives 5. For example, 0.3 gives 2. NaN fails every
     * comparison and so gives 5.
     */
    @JvmStatic
    fun getProgressBucket(value: Float): Int {
        if (value == 0.0f) {
            return 0
        }
        return if (value < 0.25) {
            1
        } else if (value < 0.5) {
            2
        } else if (value < 0.75) {
            3
        } else if (value < 1.0f) {
            4
        } else {
            5
        }
    }

    /**
     * Throws NullPointerException through !! if AppContextHolder has no application set.
     */
    @JvmStatic
    fun getAppContext(): Context {
        val appContext: Context = AppContextHolder.ref.application!!
            .getApplicationContext()
        return appContext
    }

    /**
     * Returns null for a null context, a missing connectivity manager or an exception from the
     * query; the exception is passed to logWarning.
     */
    @JvmStatic
    fun getActiveNetworkInfo(context: Context?): NetworkInfo? {
        var networkInfo: NetworkInfo? = null
        if (context != null) {
            val connectivityManager: ConnectivityManager? = getConnectivityManager(context)
            if (connectivityManager != null) {
                val result = runCatching { connectivityManager.getActiveNetworkInfo() }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Logs.logWarning("Chartboost", "Cannot retrieve active network info: $error")
                }
                networkInfo = result.getOrNull()
            }
        }
        return networkInfo
    }

    /**
     * The checks run in order, so a detached view reports notAttached whatever its visibility, and
     * alpha is tested only for a visible view. Null means none of the checks found the view
     * hidden.
     */
    @JvmStatic
    fun getViewHiddenReason(view: View): String? {
        if (!view.isAttachedToWindow()) {
            return "notAttached"
        }
        val visibility: Int = view.getVisibility()
        if (visibility == 8) {
            return "viewGone"
        }
        if (visibility == 4) {
            return "viewInvisible"
        }
        if (visibility != 0) {
            return "viewNotVisible"
        }
        if (view.getAlpha() == 0.0f) {
            return "viewAlphaZero"
        }
        return null
    }

    @JvmStatic
    fun urlToPath(url: String): String {
        val str: String

        if (url.length > 0) {
            val fullUrl: String =
                    if (!url.startsWith("https://", false) && !url.startsWith(
                                    "http://",
                                    false
                            )
                    ) {
                        "https://$url"
                    } else {
                        url
                    }
            val parse: Uri? = Uri.parse(fullUrl)
            if (parse == null) {
                return ""
            }
            str = parse.getPathSegments().joinToString("_")
        } else {
            str = ""
        }
        return str
    }

    /**
     * Throws IllegalArgumentException for empty HTML. Otherwise it tries the anchors in a fixed
     * order: after the head open tag, before the head close tag, the same for body and html, then
     * before the first tag. The first helper call that returns true has filled sb, and later ones
     * are skipped through short-circuiting. When none match, the script tag is put in front of the
     * HTML.
     */
    @JvmStatic
    fun injectScript(script: String, html: String): String {
        val pattern = ScriptInjector.HEAD_CLOSE
        val scriptTag: String = """<script type="text/javascript">""" + script + "</script>"
        Logs.requireNotEmpty(html, "HTML is null or empty")
        // Start and end offsets of every HTML comment, so injection skips them.
        val arrayList: ArrayList<IntArray> = ArrayList()
        val length: Int = html.length
        var i = 0
        while (i < length) {
            val indexOf: Int = html.indexOf("<!--", i)
            if (indexOf >= 0) {
                val indexOf2: Int = html.indexOf("-->", indexOf)
                if (indexOf2 >= 0) {
                    arrayList.add(intArrayOf(indexOf, indexOf2))
                    i = indexOf2 + 3
                } else {
                    // A comment with no closing marker runs to the end of the HTML, and the scan
                    // stops.
                    arrayList.add(intArrayOf(indexOf, length))
                    i = length
                }
            } else {
                i = length
            }
        }
        val array: Array<IntArray> = arrayList.toTypedArray()
        val sb: StringBuilder = StringBuilder(html.length + scriptTag.length + 16)
        if (ScriptInjector.injectAfter(html, sb, ScriptInjector.HEAD_OPEN, scriptTag, array)
                || ScriptInjector.injectBefore(html, sb, ScriptInjector.HEAD_CLOSE, scriptTag, array)
                || ScriptInjector.injectAfter(html, sb, ScriptInjector.BODY_OPEN, scriptTag, array)
                || ScriptInjector.injectBefore(html, sb, ScriptInjector.BODY_CLOSE, scriptTag, array)
                || ScriptInjector.injectAfter(html, sb, ScriptInjector.HTML_OPEN, scriptTag, array)
                || ScriptInjector.injectBefore(html, sb, ScriptInjector.HTML_CLOSE, scriptTag, array)
                || ScriptInjector.injectBefore(html, sb, ScriptInjector.FIRST_TAG, scriptTag, array)
        ) {
            return sb.toString()
        }
        return scriptTag.plus(html)
    }

    /**
     * The JSON string is returned even when a put fails. With org.json, putting a null response
     * removes the "response" key instead of storing a null.
     */
    @JvmStatic
    fun putErrorResponse(json: JSONObject, error: String, response: String?): String {
        try {
            json.put("error", error)
            json.put("response", response)
        }
        catch (exception: Exception) {
            Logger.logError("Cannot create error json for the event: ", AdTags.TAG, exception)
        }
        return json.toString()
    }

    /**
     * The cursor starts before the first row, so stepping to position plus one visits each row in
     * order until the move fails. The finally block closes the cursor even when wrapping a row
     * throws.
     */
    @JvmStatic
    fun readAllRows(source: DownloadManager): ArrayList<StoredRecord> {
        val index: DownloadIndex = source.downloadIndex
        val cursor: DownloadCursor = index.getDownloads()
        val arrayList: ArrayList<StoredRecord> = ArrayList()
        try {
            while (cursor.moveToPosition(cursor.getPosition() + 1)) {
                arrayList.add(Logs.wrapRow(cursor.download))
            }
        } finally {
            cursor.close()
        }
        return arrayList
    }

    /**
     * Walks nested objects one key at a time. A missing key or a non-object value gives null, and
     * later keys are not read. With no keys, the input object itself comes back.
     */
    @JvmStatic
    fun optNestedObject(json: JSONObject?, vararg keys: String): JSONObject? {
        var current: JSONObject? = json
        for (key in keys) {
            if (current == null) {
                return current
            }
            current = current.optJSONObject(key)
        }
        return current
    }

    /**
     * Each pair's first value is cast to String, so a key of any other type throws, while failures
     * inside the put are caught by putSafely.
     */
    @JvmStatic
    fun buildJsonObject(vararg pairs: Pair<*, *>): JSONObject {
        val json: JSONObject = JSONObject()
        for (pair in pairs) {
            Logs.putSafely(json, pair.first as String, pair.second)
        }
        return json
    }

    @JvmStatic
    fun wrapRow(row: Download): StoredRecord {
        return StoredRecord(row)
    }

    /**
     * Needs a thread with a Looper, since the no-argument Handler binds to the calling thread's
     * Looper. Activity lifecycle callbacks are registered only when the application context is an
     * Application. The app-state block runs only once, guarded by its own isStarted flag. It
     * records whether the process is in the foreground at this moment as the starting state for
     * both observer and tracker.
     */
    @JvmStatic
    fun initSdk(context: Context) {
        val state = mainScope
        val applicationContext = context.getApplicationContext()
        requireNonNull(applicationContext, "Application Context cannot be null")
        if (!state.isActivated) {
            state.isActivated = true
            val volumeState = VolumeState.instance()
            val volumeSource = volumeState.volumeSource
            val volumeReader = VolumeReader()
            val handler = Handler()
            volumeState.observer = VolumeObserver(handler, applicationContext, volumeReader, volumeState)
            val activityTracker = ActivityTracker.INSTANCE
            val isApplication = applicationContext is Application
            if (isApplication) {
                (applicationContext as Application).registerActivityLifecycleCallbacks(activityTracker)
            }
            uiModeManager = applicationContext.getSystemService("uimode") as UiModeManager?
            val previousWindowManager = DisplayInfo.windowManager
            DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density
            DisplayInfo.windowManager = applicationContext.getSystemService("window") as WindowManager?
            applicationContext.registerReceiver(HdmiPlugReceiver(), IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))
            ContextStore.INSTANCE.context = applicationContext.getApplicationContext()
            val appState = AppStateTracker.INSTANCE
            if (!appState.isStarted) {
                val observer = appState.stateObserver
                if (isApplication) {
                    (applicationContext as Application).registerActivityLifecycleCallbacks(observer)
                }
                observer.listener = appState
                observer.isRegistered = true
                val info = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(info)
                // This records whether the process starts in the foreground.
                observer.isForeground = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                appState.isForeground = observer.isForeground
                appState.isStarted = true
            }
        }
    }

    /**
     * Does nothing for a null view or for layout params that are not FrameLayout.LayoutParams. The
     * new size is applied by setting the params back on the view.
     */
    @JvmStatic
    fun fitVideoSurface(surfaceView: SurfaceView?, videoWidth: Int, videoHeight: Int, width: Int, height: Int) {
        if (surfaceView != null) {
            val widthScale: Float = width / videoWidth.toFloat()
            val heightScale: Float = height / videoHeight.toFloat()
            val videoAspect: Float = videoWidth / videoHeight.toFloat()
            val layoutParams: ViewGroup.LayoutParams? = surfaceView.getLayoutParams()
            val frameParams: FrameLayout.LayoutParams? = if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams
            } else {
                null
            }
            if (frameParams != null) {
                // Scales to fit inside the container while keeping the video aspect. For example,
                // 1920x1080 in 1000x1000 gives widthScale 0.52 and heightScale 0.93, so the size is 1000x562,
                // centred.
                if (widthScale > heightScale) {
                    frameParams.width = (height * videoAspect).toInt()
                    frameParams.height = height
                }
                else {
                    frameParams.width = width
                    frameParams.height = (width / videoAspect).toInt()
                }
                frameParams.gravity = Gravity.CENTER
                surfaceView.setLayoutParams(frameParams)
            }
        }
    }

    /**
     * Copies in chunks of up to 8192 bytes until read returns -1. Neither stream is closed or
     * flushed, so the caller keeps ownership of both.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        val buffer: ByteArray = ByteArray(8192)
        while (true) {
            val read: Int = inputStream.read(buffer)
            if (-1 == read) {
                return
            }
            outputStream.write(buffer, 0, read)
        }
    }

    /**
     * Throws IllegalArgumentException with the given message, not NullPointerException, when obj
     * is null.
     */
    @JvmStatic
    fun requireNonNull(obj: Any?, message: String?) {
        if (obj == null) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun logOmidError(message: String?, exception: Exception?) {
        Log.e("OMIDLIB", message, exception)
    }

    /**
     * Throws for both null and empty strings, since TextUtils.isEmpty is true for both.
     */
    @JvmStatic
    fun requireNotEmpty(str: String?, message: String?) {
        if (TextUtils.isEmpty(str)) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun logException(tag: String?, msg: String, tr: Exception) {
    }

    /**
     * A JSONException, thrown for example for a null key or a non-finite double, is passed to
     * logMessage instead of being thrown.
     */
    @JvmStatic
    fun putSafely(json: JSONObject, key: String?, value: Any?) {
        try {
            json.put(key, value)
        } catch (jsonException: JSONException) {
            Logs.logMessage(
                "CBJSON",
                "put (" + key + ")" + jsonException.toString()
            )
        }
    }

    /**
     * The job is launched on the banner's dispatcher and stored in progressJob. While progressJob
     * is non-null, repeat calls start nothing.
     */
    @JvmStatic
    fun startProgressUpdates(bannerContext: BannerContext) {
        Logs.logWarning(ProgressTags.TAG, "startProgressUpdate()")
        if (bannerContext.progressJob == null) {
            bannerContext.progressJob = CoroutineScope(bannerContext.dispatcher).launch(
                    block = PlaybackTimeReporter(500L, bannerContext, null)
            )
        }
    }

    // Bit 1 of mask replaces str with null, bit 4 replaces limit with false.
    @JvmStatic
    fun applyCacheLimit(cache: AdCache, str: String?, limit: Boolean, mask: Int) {
        // The middle argument is always 0. For example, a mask of 5 calls setLimit(null, 0,
        // false), and a mask of 0 passes str and limit unchanged.
        cache.setLimit(if (mask and 1 != 0) null else str, 0, if (mask and 4 != 0) false else limit)
    }

    @JvmStatic
    fun logMessage(tag: String, msg: String) {
    }

    /**
     * The format width is twice the digest length, 40 for SHA-1, so leading zero bytes stay as
     * zeros in the hex. The signum of 1 makes BigInteger treat the digest as positive, so no minus
     * sign appears.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun sha1Hex(str: String): String {
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        val digest: ByteArray = MessageDigest.getInstance("SHA-1").digest(bytes)
        return String.format("%0" + (digest.size shl 1) + 'x', *arrayOf(BigInteger(1, digest)))
    }

    @JvmStatic
    fun logWarning(tag: String, msg: String) {
    }

    /**
     * Elements are copied as stored, so JSON nulls appear as the JSONObject.NULL sentinel and not
     * as Kotlin null.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun jsonArrayToList(jsonArray: JSONArray): ArrayList<Any> {
        val arrayList: ArrayList<Any> = ArrayList()
        for (i in 0 until jsonArray.length()) {
            arrayList.add(jsonArray.get(i))
        }
        return arrayList
    }

    /**
     * A null system service or a failed cast throws inside runCatching, so either case returns
     * null after a warning.
     */
    @JvmStatic
    fun getConnectivityManager(context: Context?): ConnectivityManager? {
        var connectivityManager: ConnectivityManager? = null
        if (context != null) {
            val result = runCatching {
                context.getSystemService("connectivity") as ConnectivityManager
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                Logs.logWarning("Chartboost", "Cannot retrieve connectivity manager: $error")
            }
            connectivityManager = result.getOrNull()
        }
        return connectivityManager
    }
}

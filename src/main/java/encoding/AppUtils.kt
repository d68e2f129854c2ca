/*
 * Groups unrelated Android helpers: recursive file listing, mapping display rotation and shape to
 * a ScreenOrientation, checking whether an activity's window background is missing or not opaque,
 * and forwarding a message to Unity by reflection. The only shared state is the Unity player
 * class, looked up on the first sendUnityMessage call and reused after that.
 */
package encoding

import model.ScreenOrientation
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import java.io.File
import java.lang.reflect.Method

object AppUtils {

    var unityPlayerClass: Class<*>? = null

    /**
     * Depth-first. Files named .nomedia are skipped, and a plain file or a directory that
     * listFiles cannot read yields an empty list.
     */
    fun listFilesRecursively(file: File): ArrayList<File> {
        val files = ArrayList<File>()
        file.listFiles()?.forEach { file ->
            when {
                file.isFile && file.name != ".nomedia" -> files.add(file)
                file.isDirectory -> files += listFilesRecursively(file)
            }
        }
        return files
    }

    fun getScreenOrientation(context: Context): ScreenOrientation {
        var screenOrientation = ScreenOrientation.PORTRAIT
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return screenOrientation
        val display: Display = windowManager.getDefaultDisplay() ?: return screenOrientation
        val rotation = display.getRotation()
        val width: Int = display.getWidth()
        val height: Int = display.getHeight()
        // base is true when the display is currently taller than wide. For a square display it
        // falls back to the configuration orientation not being landscape (2).
        val base = if (width != height) width < height else context.getResources().getConfiguration().orientation != 2
        val isRotationEven = rotation == 0 || rotation == 2
        // The display is naturally portrait when its current shape agrees with an even rotation
        return if (if (isRotationEven) base else !base) {
            // Example: 1080x1920 at rotation 0 gives base true with even rotation and returns
            // PORTRAIT here. 1920x1080 at ROTATION_90 gives base false with odd rotation, also
            // lands here, and returns LANDSCAPE_LEFT.
            when (rotation) {
                Surface.ROTATION_90 -> ScreenOrientation.LANDSCAPE_LEFT
                Surface.ROTATION_180 -> ScreenOrientation.PORTRAIT_REVERSE
                Surface.ROTATION_270 -> ScreenOrientation.LANDSCAPE_RIGHT
                else -> screenOrientation
            }
        } else {
            // Example: a 1920x1080 display at rotation 0 gives base false with even rotation and
            // returns LANDSCAPE.
            when (rotation) {
                Surface.ROTATION_90 -> ScreenOrientation.PORTRAIT_LEFT
                Surface.ROTATION_180 -> ScreenOrientation.LANDSCAPE_REVERSE
                Surface.ROTATION_270 -> ScreenOrientation.PORTRAIT_RIGHT
                else -> ScreenOrientation.LANDSCAPE
            }
        }
    }

    fun hasInvalidWindowBackground(activity: Activity): Boolean {
        // True when there is no window, decor view or background. It is also true on API 26, for
        // apps targeting above 26, when the background alpha is below 255.
        return activity.window == null
                || (activity.window.decorView == null
                || activity.window.decorView.background == null
                || ((Build.VERSION.SDK_INT == 26
                && activity.applicationInfo.targetSdkVersion > 26)
                && activity.window.decorView.background.alpha != 255))
    }

    fun sendUnityMessage(key: String, message: String) {
        try {
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
            }
            val unityPlayerClass1 = checkNotNull(unityPlayerClass) { "unityPlayer" }
            val method: Method =
                unityPlayerClass1.getMethod("UnitySendMessage",String::class.java,String::class.java,String::class.java,)
            val receiverClass = checkNotNull(unityPlayerClass) { "unityPlayer" }
            method.invoke(receiverClass, "UnityFacebookSDKPlugin", key, message)
        } catch (e: Exception) {
            // Any failure, including the Unity player class not being present, is logged here
            // rather than thrown.
            Log.e("Z8.k7", "Failed to send message to Unity", e)
        }
    }
}

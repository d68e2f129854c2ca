/*
 * Wraps several unrelated blocking jobs in one Callable. kind picks how target is cast and used
 * when call runs, for example awaiting the Firebase app instance ID, compacting a PlayerState,
 * snapshotting a View to Base64, reading a library version or decoding a bitmap from a URL. Each
 * kind needs a matching target type, or call throws ClassCastException. Any kind outside 0 to 7,
 * negative ones included, takes the URL branch.
 */
package app.task

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import androidx.loader.content.a_2
import app.bridge.ProxyReplyHolder
import com.google.android.gms.common.internal.LibraryVersion
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import encoding.LibraryVersionSource
import player.PlayerState
import provider.ReplyProxyHolder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

// Runs one of several unrelated tasks, chosen by kind, on the given target.
class MultiTaskCallable(val target: Any, val kind: Int) : Callable<Any?> {

    /**
     * The view is held weakly under kind 2, so a pending snapshot does not keep it alive.
     */
    constructor(view: View) : this(WeakReference(view), 2)

    @Throws(IOException::class)
    override fun call(): Any? =  when(kind) {
        // Blocks until the ID task finishes, and Tasks.await rejects being called on the main
        // thread.
        0 -> Tasks.await((target as FirebaseAnalytics).appInstanceId)
        1 -> {
            val state = target as PlayerState
            // Locking the state makes the writer check, trim and rebuild one step for other code
            // that synchronizes on the same object.
            synchronized(state) {
                if (state.writer != null) {
                    state.trimToSize()
                    if (state.rebuildRequired()) {
                        state.rebuild()
                        // The count is reset only after a rebuild has actually run.
                        state.operationCount = 0
                    }
                }
            }
            null
        }
        2 -> viewToBase64()
        3 -> {
            val source = target as LibraryVersionSource
            LibraryVersion.getInstance().getVersion(source.libraryName)
        }
        4 -> (target as ReplyProxyHolder).compute()
        5 -> {
            val task = target as a_2
            task.g.set(true)
            var result: Any? = null
            try {
                // Lowers this thread's priority before the load runs.
                Process.setThreadPriority(10)
                result = task.j.onLoadInBackground()
                Binder.flushPendingCommands()
                result
            } catch (e: Throwable) {
                // f is set before the error is rethrown, and the finally block still runs.
                task.f.set(true)
                throw e
            } finally {
                // Runs on success and on failure. After a throw, result is still null.
                task.a(result)
            }
        }
        6 -> {
            val runnable = target as Runnable
            runnable.run()
            // Returns an already-completed Task once the runnable has finished.
            Tasks.forResult<Void?>(null)
        }
        7 -> {
            val holder = ProxyReplyHolder()
            holder.proxy = target as JsReplyProxyBoundaryInterface
            // Returns a new holder with the proxy stored in it.
            holder
        }
        else -> {
            val bitmap = BitmapFactory.decodeStream((target as URL).openStream())
            // Marks the bitmap as default density, so the drawable built with system resources
            // scales it from that density.
            bitmap.density = DisplayMetrics.DENSITY_DEFAULT
            BitmapDrawable(Resources.getSystem(), bitmap)
        }
    }

    // Draws the view into a low-quality JPEG and returns it as Base64, or "" when the view is gone or empty.
    private fun viewToBase64(): String {
        val view = (target as WeakReference<*>).get() as View?
        return if (view != null && view.width != 0 && view.height != 0) {
            // RGB_565 has no alpha, so transparent areas come out opaque in the JPEG.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
            view.draw(Canvas(bitmap))
            val outputStream = ByteArrayOutputStream()
            // Quality 10 of 100 keeps the output small at the cost of detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream)
            Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
        } else {
            ""
        }
    }
}

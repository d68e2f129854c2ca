/*
 * Passes a finished PixelCopy result code to m9_2.a, together with the owner and listener captured
 * at construction.
 */
package app.dispatch4

import android.view.PixelCopy
import com.inmobi.media.m9_2
import kotlin.jvm.internal.x_2

class PixelCopyDispatcher(val owner: x_2, val listener: m9_2) :
    PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        m9_2.a(owner, listener, copyResult)
    }
}

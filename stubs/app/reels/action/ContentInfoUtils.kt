// Stand-in for a Media3 API-34 surface helper (not public in the served Media3): applies the transaction with the
// next draw of the surface's root.
package app.reels.action

import android.os.Build
import android.view.AttachedSurfaceControl
import android.view.SurfaceControl
import androidx.annotation.RequiresApi

object ContentInfoUtils {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun applyOnDraw(control: AttachedSurfaceControl, transaction: SurfaceControl.Transaction) {
        control.applyTransactionOnDraw(transaction)
    }
}

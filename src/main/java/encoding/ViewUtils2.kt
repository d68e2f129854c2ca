/*
 * View helpers: releasing listeners stored in a tag holder on a view and its descendants, choosing
 * a Material corner treatment, and pushing elevation into Material shape drawable backgrounds.
 */
package encoding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.ViewCompat
import androidx.core.view.allViews
import com.google.android.material.shape.CornerTreatment as CornerShape
import com.google.android.material.shape.CutCornerTreatment as CutCorner
import com.google.android.material.shape.MaterialShapeDrawable as ElevatedShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment as RoundedCorner
import tags.ViewTagHolder

fun View.validateChildTags() {
    for (child in this.allViews) {
        // A view without a holder gets a new one stored under the same key, so later reads find
        // it.
        val holder = child.getTag(2131362897) as ViewTagHolder? ?: ViewTagHolder().also {
            child.setTag(2131362897, it)
        }

        val list = holder.listeners
        // Listeners are released from last to first.
        for (i in list.lastIndex downTo 0) {
            list[i].onRelease()
        }
    }
}

// 0 is rounded, 1 is cut; any other value falls back to rounded.
fun createCornerShape(family: Int): CornerShape {
    if (family != 0) {
        if (family != 1) {
            return RoundedCorner()
        }
        return CutCorner()
    }
    return RoundedCorner()
}

fun setShapeElevation(group: ViewGroup, elevation: Float) {
    val background: Drawable? = group.background
    // Other backgrounds are left unchanged.
    if (background is ElevatedShapeDrawable) {
        background.setElevation(elevation)
    }
}

// Sums the elevation of all ancestor views and stores it on the drawable.
fun applyParentElevation(view: View, drawable: ElevatedShapeDrawable) {
    // With overlay disabled the stored parent elevation is not touched.
    if (drawable.isElevationOverlayEnabled) {
        var parent: ViewParent? = view.parent
        var elevation = 0.0f
        // Stops at the first non-View parent; e.g. ancestors at 2 and 4 sum to 6.
        while (parent is View) {
            elevation += ViewCompat.getElevation(parent)
            parent = parent.parent
        }
        // Written only when the sum differs from the stored value.
        if (drawable.parentAbsoluteElevation != elevation) {
            drawable.parentAbsoluteElevation = elevation
        }
    }
}

fun updateParentElevation(group: ViewGroup) {
    val background: Drawable? = group.background
    if (background is ElevatedShapeDrawable) {
        applyParentElevation(group, background)
    }
}

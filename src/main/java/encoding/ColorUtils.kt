/*
 * Color helpers: theme attribute resolution to a color int, alpha scaling and compositing, and a
 * luminance test, plus a lazy property read.
 */
package encoding

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.resources.MaterialAttributes as ThemeAttributes
import kotlin.reflect.KProperty as PropertyRef
import kotlin.reflect.jvm.internal.ReflectProperties.Val as LazyValue

fun Int.multiplyAlpha(alpha: Int): Int {
    // Scales the existing alpha by alpha/255 with integer division, e.g. alpha 128 times 128 gives
    // 16384/255 = 64.
    return ColorUtils.setAlphaComponent(this, (Color.alpha(this) * alpha) / 255)
}

fun View.resolveThemeColor(attrRes: Int): Int {
    val ctx = this.context
    // ThemeAttributes.resolveTypedValueOrThrow resolves the theme attribute
    val typedValue: TypedValue = ThemeAttributes.resolveTypedValueOrThrow(this.context, attrRes, this::class.java.canonicalName)

    return when {
        // A nonzero resourceId means the attribute points to a color resource; otherwise data
        // holds the color inline.
        typedValue.resourceId != 0 -> {
            ContextCompat.getColor(ctx, typedValue.resourceId)
        }
        else -> {
            typedValue.data
        }
    }
}

fun Context.resolveColorOrDefault(attr: Int, default: Int): Int {
    val typedValue = ThemeAttributes.resolve(this, attr)
    val color = typedValue?.let {
        if (it.resourceId != 0) {
            ContextCompat.getColor(this, it.resourceId)
        } else {
            it.data
        }
    }
    return color ?: default
}

fun LazyValue<*>.invokeNoArgs(p: PropertyRef<*>): Any? {
    return this.invoke()
}

fun Int.isLightColor(): Boolean {
    // Zero is rejected before the luminance check, so fully transparent black never counts as
    // light.
    return (this != 0) && (ColorUtils.calculateLuminance(this) > 0.5)
}

fun Float.compositeWithAlpha(bg: Int, fg: Int): Int {
    // The receiver scales fg's alpha: 0.5 on 255 rounds 127.5 to 128.
    val foregroundAlpha = Math.round(Color.alpha(fg) * this)
    val foreground = ColorUtils.setAlphaComponent(fg, foregroundAlpha)
    return ColorUtils.compositeColors(foreground, bg)
}

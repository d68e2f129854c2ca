/*
 * Extension helpers returning new LinkedHashSet copies of a set with elements added or removed,
 * plus a ResultState emptiness check, a window layout toggle and a single-element set factory;
 * each copy keeps the receiver's order, with added elements after it.
 */
package app.collections

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import state.ResultState
import java.util.Collections
import java.util.LinkedHashSet

object CollectionUtils2 {
    @JvmStatic
    inline fun ResultState.ifNotEmpty(): ResultState {

        // Flushing first makes the count below include pending data; a count of zero or less
        // yields the shared EMPTY state, otherwise this instance.
        this.buffer.flush()

        return if (buffer.count <= 0) ResultState.EMPTY
        else this
    }

    @JvmStatic
    inline fun <T> Set<T>.minusElement(element: T): LinkedHashSet<T> {
        val capacity = CollectionSizes.capacityFor(size)
        var replaced = false
        // The flag drops only the first equal element; with no match the result is a plain copy.
        return this.filterTo(LinkedHashSet(capacity)) {
            if (!replaced && it == element) {
                replaced = true; false
            } else true
        }
    }

    @JvmStatic
    inline fun <T> Set<T>.plusElements(elements: Iterable<T>): LinkedHashSet<T> {
        // Example: a receiver of 3 plus a 2-element list hints 5; an iterable of unknown size
        // hints twice the receiver size.
        val capacity = CollectionSizes.capacityFor(when (elements) {
            is Collection<*> -> size + elements.size
            else -> size * 2
        })

        val result = LinkedHashSet<T>(capacity)
        result.addAll(this)
        // Elements already present are skipped and keep their original position.
        result.addAll(elements)
        return result
    }

    @JvmStatic
    inline fun <T> Set<T>.plusElement(element: T): LinkedHashSet<T> {
        val result = LinkedHashSet<T>(CollectionSizes.capacityFor(size + 1))
        result.addAll(this)
        result.add(element)
        return result
    }

    /**
     * Applies the window's layout mode; below API 30 the stable, hide-navigation and
     * fullscreen layout flags are cleared when [lightStatusBars] is true and set otherwise.
     */
    @JvmStatic
    inline fun setLightStatusBars(window: Window, lightStatusBars: Boolean) {
        val sdk = Build.VERSION.SDK_INT

        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, lightStatusBars)
        } else if (sdk >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, lightStatusBars)
        } else {
            @Suppress("DEPRECATION")
            val decorView = window.decorView
            @Suppress("DEPRECATION")
            val flags = decorView.systemUiVisibility
            @Suppress("DEPRECATION")
            val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = if (lightStatusBars) {
                // Only those three bits change; other visibility flags keep their values.
                flags and layoutFlags.inv()
            } else {
                flags or layoutFlags
            }
        }
    }

    @JvmStatic
    inline fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)
}

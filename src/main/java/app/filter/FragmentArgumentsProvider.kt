/*
 * Supplies a value for the filter fragment on demand. Kind 0 returns the fragment's arguments
 * bundle and throws IllegalStateException if none are set. Any other kind returns the fragment
 * itself.
 */
package app.filter

import androidx.fragment.app.Fragment
import com.veltelix.pirates.team.app.android.ui.fragments.filter.FilterFragment

class FragmentArgumentsProvider(
    val fragment: FilterFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val boxed: Fragment = fragment
                return boxed.arguments
                    ?: throw IllegalStateException("Fragment $boxed has null arguments")
            }
            else -> return fragment
        }
    }
}

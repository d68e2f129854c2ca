/*
 * Supplies a value on demand. Type 0 gives the fragment's arguments bundle and throws if it is
 * unset; any other type gives the fragment itself.
 */
package app.lorvitro

import com.veltelix.pirates.team.app.android.ui.fragments.home.library.DetailLibraryFragment

class FragmentArgumentProvider(
    private val fragment: DetailLibraryFragment,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any = when (type) {
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        else -> fragment
    }
}

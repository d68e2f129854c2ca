/*
 * Gives kind 0 the fragment's arguments Bundle, throwing if it is null, and any other kind the
 * fragment itself.
 */
package app.trending

import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.item.ItemCategoryFragment

class FragmentArgumentsLookup(
	private val fragment: ItemCategoryFragment,
	private val kind: Int,
) : () -> Any {
	override fun invoke(): Any  {
		return when (kind) {
			0 -> fragment.run { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }
			else -> fragment
		}
	}
}

/*
 * Shows the progress bar while the received list is empty and hides it otherwise. It then passes
 * the list to the fragment's adapter. binding must be non-null when this runs.
 */
package app.trending

import android.view.View
import app.ui.binding.ListBinding
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.item.ItemCategoryFragment

class EmptyStateObserver(private val itemCategoryFragment: ItemCategoryFragment) {
	fun onItems(items: List<Video>) {
		val binding = itemCategoryFragment.binding!!
		(binding as ListBinding).progressBar.visibility = if (items.isEmpty()) {
			View.VISIBLE
		} else {
			View.GONE
		}
		(itemCategoryFragment.adapter.value as VideoAdapter).submitList(items)
	}
}

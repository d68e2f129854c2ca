/*
 * Draws each video list that is emitted into the library fragment. It shows the empty container
 * (visibility 0, VISIBLE) only for an empty list and otherwise sets 8 (GONE), then submits the
 * list to the adapter.
 */
package app.lorvitro

import app.ui.binding.ListLayoutBinding
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import com.veltelix.pirates.team.app.android.ui.fragments.home.library.LibraryFragment
import kotlinx.coroutines.flow.FlowCollector

class LibraryListCollector(private val fragment: LibraryFragment) : FlowCollector<List<VideoLocal>>{
    override suspend fun emit(value: List<VideoLocal>) {
        (fragment.binding as ListLayoutBinding).emptyContainer.visibility = if(value.isEmpty()) 0 else 8
        fragment.videoAdapter.submitList(value)
    }
}

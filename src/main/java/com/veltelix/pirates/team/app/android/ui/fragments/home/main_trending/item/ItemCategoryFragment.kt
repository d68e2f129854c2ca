/*
 * Shows one category's videos in a RecyclerView fed by the videos LiveData of
 * ItemCategoryViewModel. The view model and the adapter are both created lazily on first use. The
 * binding exists only from onCreateView to onDestroyView, and every list the view model emits is
 * handed to EmptyStateObserver.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.item

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.filter.ProviderLambda
import app.filter.SelectionCallback
import app.trending.EmptyStateObserver
import app.trending.VideoAdapter
import app.ui.binding.ListBinding
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.Category
import trending.ItemCategoryOwnerProducer
import trending.ItemCategoryParametersProducer
import trending.ItemCategoryViewModel

/**
 * One category tab of the home screen's pager. The pager passes the category in the "category"
 * argument; without one the tab shows the trending category. A tap on a video goes through
 * SelectionCallback kind 6.
 */
class ItemCategoryFragment : Fragment() {

    /**
     * Reads the arguments on every access instead of caching them. On API 33 and later it uses the
     * type-checked getSerializable; earlier versions use the deprecated overload with a cast.
     */
    val category: Category
        get() {
            val args = arguments
            val value = if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("category", Category::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("category") as Category?
            }
            // A missing bundle and a missing key both end here and yield TRENDING.
            return value ?: Category.TRENDING
        }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must first be read on the main
     * thread, as onViewCreated does.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy: Lazy<ItemCategoryViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ProviderLambda(1, this, ItemCategoryOwnerProducer(this), ItemCategoryParametersProducer(this))
    ) as Lazy<ItemCategoryViewModel>

    /** The list, its progress (also the empty state) and root; null while there is no view. */
    var binding: ListBinding? = null

    /**
     * Scoped to the fragment rather than its view, so the same adapter is reused when the view is
     * recreated.
     */
    val adapter: Lazy<VideoAdapter> = lazy(LazyThreadSafetyMode.NONE) { VideoAdapter(SelectionCallback(this, 6)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_item_category, container, false) as FrameLayout
        val binding = ListBinding(root, root.findViewById(R.id.progress_bar), root.findViewById(R.id.recycler_view))
        this.binding = binding
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on onCreateView having set binding; the !! throws otherwise.
        binding!!.recyclerView.adapter = adapter.value
        val observer = EmptyStateObserver(this)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // observer never runs after binding is cleared.
        viewModelLazy.value.videos.observe(viewLifecycleOwner) { observer.onItems(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the adapter to null makes the RecyclerView unregister from it, so the
        // fragment-scoped adapter stops referencing the destroyed list.
        binding?.recyclerView?.adapter = null
        binding = null
    }
}

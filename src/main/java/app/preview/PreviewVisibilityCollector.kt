/*
 * Collects a Boolean and shows the loading view when it is true, hiding it with GONE when false,
 * which is the reverse of LoadingVisibilityCollector.
 */
package app.preview

import android.view.View
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import databinding.EventDispatcher

class PreviewVisibilityCollector(private val fragment: PreviewFragment) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        val boolValue = value
        val binding = fragment.binding!! as EventDispatcher
        binding.loadingState.root.visibility = if (boolValue) View.VISIBLE else View.GONE
    }
}

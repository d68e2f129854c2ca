/*
 * Handles loading values on the detail screen. True, which DeleteVideoAction emits after a
 * deletion, leaves the screen. False shows a snackbar with a string resource on the player
 * binding's root view.
 */
package app.lorvitro

import com.veltelix.pirates.team.app.android.ui.fragments.home.library.DetailLibraryFragment
import encoding.popBackStackSafely
import encoding.showSnackbar
import app.ui.binding.PlayerBinding
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(private val fragment: DetailLibraryFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.popBackStackSafely()
        } else {
            val binding = fragment.binding
            val message = fragment.getString(2132017673)
            fragment.showSnackbar((binding as PlayerBinding).rootView, message)
        }
    }
}

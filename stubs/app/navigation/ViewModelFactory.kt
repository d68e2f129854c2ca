// Stand-in for Navigation's private NavControllerViewModel factory (not public): makes a NavControllerViewModel.
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
}

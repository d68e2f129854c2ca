/*
 * Resolves, from the activity's Koin scope, either the preferences holder or the activity's
 * MainViewModel, depending on kind.
 */
package app.activity.support

import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import mainscreen.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import prefs.PreferencesHolder

/**
 * Lazy-init provider for activity-scoped ViewModels/helpers.
 *
 * [kind] 0 -> PreferencesHolder; otherwise -> MainViewModel.
 */
class ViewModelLazyProvider(
    val activity: MainActivity,
    val kind: Int,
) : () -> Any? {

    /**
     * The opt-in is needed because the Koin calls below are marked as internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = when (kind) {
        // Looked up with no qualifier or parameters; Koin throws if the scope has no
        // PreferencesHolder definition.
        0 -> activity.getKoinScope().get<PreferencesHolder>(PreferencesHolder::class, null, null)
        else -> with(activity) {
            // Tied to the activity's viewModelStore, so repeated calls return the same
            // MainViewModel until that store is cleared.
            resolveViewModel(MainViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, getKoinScope(), null)
        }
    }
}

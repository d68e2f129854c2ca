package app.activity.support

import Z8.h5_2
import Z8.w5_2
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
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
     * kind 0 gives PreferencesHolder; every other value falls through to MainViewModel.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> h5_2.a(activity).a(null, PreferencesHolder::class, null)
        else -> with(activity) {
            // Scoped to this activity's viewModelStore and default creation extras.
            w5_2.b(MainViewModel::class, viewModelStore, defaultViewModelCreationExtras, h5_2.a(this), null)
        }
    }
}

/*
 * Keeps a launch counter and a shown flag in the private "rate_app" preferences file. Each
 * observeAndNavigate call counts one launch, then suspends until the activity is resumed before
 * showing the rate sheet with the support address and app name as arguments.
 */
package rating

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.veltelix.pirates.team.app.android.R
import androidx.core.os.bundleOf
import rateapp.RateAppBottomSheetFragment

/**
 * Counts app launches and, from the third launch on, asks once for a rating: the rate sheet is
 * shown when the activity is resumed, and never again after it has been shown.
 */
class RateServiceImpl {

    suspend fun observeAndNavigate(lifecycleOwner: FragmentActivity) {
        val prefs = lifecycleOwner.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The first call stores 1, so the third call stores 3 and is the first to pass the check
        // below.
        val launches = prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1
        prefs.edit().putInt(KEY_LAUNCH_COUNT, launches).apply()
        // Returning here, before waiting on the lifecycle, means early launches and every launch
        // after the flag is set only update the counter.
        if (launches < LAUNCHES_BEFORE_PROMPT || prefs.getBoolean(KEY_PROMPT_SHOWN, false)) {
            return
        }
        // Suspends until the activity is at least resumed and then runs the block, so the sheet is
        // not shown on an activity that is in the background.
        lifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            val fragmentManager = lifecycleOwner.supportFragmentManager
            // Skipped when the state is already saved, where show would throw, or when a sheet
            // with this tag already exists. In both cases the flag stays unset, so a later launch
            // tries again.
            if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(TAG) == null) {
                RateAppBottomSheetFragment().apply {
                    arguments = bundleOf(
                        "email" to SUPPORT_EMAIL,
                        "appName" to lifecycleOwner.getString(R.string.title_app_pirates)
                    )
                }.show(fragmentManager, TAG)
                // The flag is written only after show has been called, so it records that the
                // sheet was actually put up.
                prefs.edit().putBoolean(KEY_PROMPT_SHOWN, true).apply()
            }
        }
    }

    private companion object {
        const val PREFS_NAME = "rate_app"
        const val KEY_LAUNCH_COUNT = "launch_count"
        const val KEY_PROMPT_SHOWN = "prompt_shown"
        const val LAUNCHES_BEFORE_PROMPT = 3
        const val TAG = "RateAppBottomSheetFragment"
        const val SUPPORT_EMAIL = "support@mail.example"
    }
}

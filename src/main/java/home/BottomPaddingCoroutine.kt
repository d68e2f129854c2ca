/*
 * Every 100 ms, after a first 100 ms wait, sets the fragment container's bottom padding to the
 * bottom bar's height until the coroutine is cancelled.
 */
package home

import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import kotlinx.coroutines.delay

suspend fun HomeFragment.suspendApplyBottomPadding() {
    delay(100)
    while (true) {
        binding!!.bottomBar.apply {
            binding!!.fragmentContainer.setPadding(binding!!.fragmentContainer.paddingLeft,binding!!.fragmentContainer.paddingTop,binding!!.fragmentContainer.paddingRight, height)
        }
        delay(100)
    }
}

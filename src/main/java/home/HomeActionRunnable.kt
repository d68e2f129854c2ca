/*
 * Runnable that, for mode 0, shows a LoadingDialog at full width with wrap-content height and a
 * transparent background, and for any other mode launches a coroutine through CoroutineLauncher
 * that plays the fragment view model's first video.
 */
package home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import dialogs.LoadingDialog
import encoding.CoroutineLauncher

class HomeActionRunnable(
    val fragment: HomeFragment,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                LoadingDialog(fragment.requireActivity()).apply {
                    show()
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }

            else -> {
                // The view model is read when run() executes, not when this runnable is built.
                val vm = fragment.viewModel

                CoroutineLauncher.launch(vm) {
                    playFirstVideo(vm)
                }
            }
        }
    }

}

/*
 * Implements Function0 so that one class can stand in for several preview-screen lambdas, with the
 * index fixed at construction choosing the branch in invoke. Indexes 0, 1, 2 and every value
 * outside 0..7 run side effects and return Unit. Indexes 3 to 7 build and return values: the two
 * navigation arguments, a player controller, Koin parameters and the recommendation adapter.
 */
package app.preview

import VideoPlayerController
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import encoding.ActivityHelper
import encoding.FragmentUtils
import org.koin.core.parameter.parametersOf

// Callbacks and lazy initializers of the preview screen, selected by index.
class PreviewActionHandler(
    private val fragment: PreviewFragment, private val index: Int
) :
    Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                FragmentUtils.logEvent(
                    fragment,
                    "click_discard_cancel_popup",
                    hashMapOf("answer" to "cancel")
                )
                return Unit
            }

            1 -> {
                fragment.onBackClicked()
                return Unit
            }

            2 -> {
                FragmentUtils.logEvent(fragment, "click_save_preview_result", null)
                // Saving uses the fragment's current filePath, not the navigation argument
                // returned by index 3.
                fragment.saveViewModel.saveVideo(fragment.filePath)
                return Unit
            }

            3 -> {
                return fragment.args.videoPath
            }

            4 -> {
                return fragment.args.filterId
            }

            5 -> {
                return VideoPlayerController(fragment.requireContext())
            }

            6 -> {
                // Wraps the fragment's filterId so Koin can pass it as an injection parameter.
                return parametersOf(fragment.filterId)
            }

            7 -> {
                // The click callback is a PreviewClickAdapter with index 0 bound to this fragment,
                // so taps on a card go through its PreviewFragment branch.
                return VideoAdapter(
                    PreviewClickAdapter(
                        1,
                        fragment,
                        PreviewFragment::class.java,
                        "clickTrendingOther",
                        "clickTrendingOther(Lcom/veltelix/pirates/team/app/android/data/model/Video;)V",
                        0,
                        0
                    )
                )
            }

            else -> {
                // Any index outside 0..7 is treated as the "discard" answer: the event is logged
                // first, then the "full_back_save" interstitial is requested with
                // PreviewAdCallback index 0.
                FragmentUtils.logEvent(
                    fragment,
                    "click_discard_cancel_popup",
                    hashMapOf("answer" to "discard")
                )
                ActivityHelper.showInterstitial(fragment, "full_back_save", PreviewAdCallback(fragment, 0))
                return Unit
            }
        }
    }
}

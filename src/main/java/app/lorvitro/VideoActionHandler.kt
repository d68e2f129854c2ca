/*
 * Runs one detail-screen action per type, chosen when the handler is called. Types 0–2 log an
 * event and then go back, open a delete confirmation, or share. Types 3–5 return the video, its
 * path or a new player. Any other type deletes the video. The confirmation dialog wraps a type-6
 * handler, so confirming it reaches the delete branch.
 */
package app.lorvitro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.veltelix.pirates.team.app.android.data.model.ContentDialog
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import com.veltelix.pirates.team.app.android.ui.fragments.home.library.DetailLibraryFragment
import encoding.launchWithExceptionHandler
import encoding.logFragmentEvent
import encoding.popBackStackSafely
import encoding.showDialogSafely
import unnamed.CachedVideoPlayer

class VideoActionHandler(
    private val fragment: DetailLibraryFragment,
    private val type: Int
) : () -> Any {

    /**
     * Branches that only cause side effects return Unit, because invoke must return Any.
     */
    override fun invoke(): Any = when (type) {
        0 -> {
            fragment.logFragmentEvent("click_back_my_video", null)
            fragment.popBackStackSafely()
            Unit
        }
        1 -> {
            fragment.logFragmentEvent("click_delete_my_video", null)
            // The four values are string resources that fill the dialog's content, which is passed
            // to the dialog as a Parcelable under "content_dialog".
            val dialog = ContentDialog(
                2132017697,
                2132017371,
                2132017696,
                2132017725,
            )
            fragment.showDialogSafely(
                dialog = ConsentDialog().apply {
                    // Type 6 matches no other branch, so confirming falls through to the else
                    // branch, which deletes the video.
                    onConfirm = ClickAction(0, VideoActionHandler(fragment, 6), fragment)
                    onDismiss = DismissAction(0, null)
                    arguments = Bundle().apply {
                        putParcelable("content_dialog", dialog)
                    }
                },
            )
            Unit
        }
        2 -> {
            fragment.logFragmentEvent("click_share_my_video", null)
            val context = fragment.requireContext()
            // The fragment's videoId is parsed as the URI that the chooser sends as EXTRA_STREAM
            // with a video MIME type.
            val contentUri = Uri.parse(fragment.videoId)
            val share = Intent.createChooser(Intent().apply {
                action = Intent.ACTION_SEND
                type = "video/*"
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }, "Share")
            context.startActivity(share)
            Unit
        }
        // Types 3 and 4 read the navigation arguments each time they are called.
        3 -> fragment.args.videoLocal
        4 -> fragment.args.videoLocal.path
        5 -> CachedVideoPlayer(fragment.requireContext())
        else -> {
            fragment.logFragmentEvent("click_delete_button_popup", null)
            val actions = fragment.viewModel
            // The video is read from the args at click time, before the coroutine starts.
            val video: VideoLocal = fragment.args.videoLocal
            // DeleteVideoAction removes the file and the row, reloads the list and emits loading
            // true. Failures are passed to DeleteVideoErrorHandler.
            actions.launchWithExceptionHandler(exceptionHandler = DeleteVideoErrorHandler(actions)) {
                DeleteVideoAction(video, actions).run()
            }
            Unit
        }
    }
}

/*
 * Coroutine body that connects the fragment's player controller to the preview view. It turns on
 * _useDirectSource, gets a player from ensurePlayer, attaches it to the player view and sets up
 * manual start on the container, and only after a 100 ms delay prepares the fragment's filePath.
 */
package app.preview

import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import databinding.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PreviewPlayerSetup(private val fragment: PreviewFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = fragment.binding!! as EventDispatcher

        val videoPlayerController = fragment.playerController

        videoPlayerController._useDirectSource = true

        val targetPlayer = videoPlayerController.ensurePlayer()

        binding.playerFragmentPreview.player = targetPlayer
        videoPlayerController.setupManualStart(binding.playerFragmentPreviewContainer)

        delay(100L)

        videoPlayerController.prepareMedia(fragment.filePath)
    }
}

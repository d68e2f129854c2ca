package app.sounds

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import sound.SoundViewModel
import ui.media.AudioPlayerObserver

/**
 * The player tracking job of the sound list (SoundFragmentCallbacks kind 2): runs SoundPlaybackLoop with the view
 * model and the player until its scope is cancelled.
 */
class PlayerSyncTask(
    private val viewModel: SoundViewModel,
    private val player: AudioPlayerObserver,
) : suspend (CoroutineScope) -> Unit {
    /** Form the fragment callbacks call; the continuation is not kept. */
    constructor(viewModel: SoundViewModel, player: AudioPlayerObserver, continuation: Continuation<*>?) :
        this(viewModel, player)

    /**
     * The scope is passed on, so tracking stops when the calling job is cancelled. The task itself
     * keeps no state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        SoundPlaybackLoop(scope, viewModel, player)
    }
}

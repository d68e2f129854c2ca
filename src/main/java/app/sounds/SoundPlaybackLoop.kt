/*
 * While the scope is active, this republishes the selected sound once per second, with its
 * duration set to the formatted player position plus 1000. It also sets playRequest whenever
 * isPlaying is false.
 */
package app.sounds

import ui.media.AudioPlayerObserver
import format.formatDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import sound.SoundViewModel

suspend fun SoundPlaybackLoop(
    scope: CoroutineScope,
    viewModel: SoundViewModel,
    player: AudioPlayerObserver
) {
    while (scope.isActive) {
        val selected = viewModel.selection.value.first.first { it.isSelected }
        viewModel.selectedSoundState.value = selected.copy(
            duration = formatDuration(player.player.currentPosition + 1000)
        )
        if (!viewModel.isPlaying.value) {
            viewModel.playRequest.value = true
        }
        delay(1000L)
    }
}

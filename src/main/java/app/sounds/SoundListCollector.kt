package app.sounds

import com.veltelix.pirates.team.app.android.data.model.Sound
import com.veltelix.pirates.team.app.android.ui.fragments.sound.SoundFragment
import databinding.SoundFragmentBinding
import ui.media.AudioPlayerObserver

/**
 * Run the sound list collector.
 *
 * ## Behavior
 *
 * 1. Ignores an empty sound list.
 * 2. Refreshes the sound list.
 * 3. Plays the selected sound unless the emitted flag is set.
 *
 * @param value Value emitted by the collector: the sounds and a flag.
 */
public class SoundListCollector(
    private val fragment: SoundFragment,
) : suspend (Pair<*, *>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    public override suspend fun invoke(value: Pair<*, *>) {
        val sounds: List<Sound> = value.first as List<Sound>
        val isSelect: Boolean = value.second as Boolean
        // An empty list leaves the list, the play row and the player unchanged.
        if (!sounds.isEmpty()) {
            (fragment.binding!! as SoundFragmentBinding)
                .llPlaySound
                .setVisibility(
                    if (sounds.isEmpty()) {
                        // 0 is VISIBLE and 8 is GONE; inside this branch the list is never empty,
                        // so 8 is applied.
                        0
                    } else {
                        8
                    }
                )
            (fragment.soundAdapter.value as SoundAdapter).submitList(sounds)
            val playingSound: Sound? = sounds.firstOrNull { it.isSelected }
            // When the flag is set, the list is refreshed but no playback starts.
            if (playingSound != null && !isSelect) {
                ((fragment.exoPlayerHelper as Lazy<*>).value as AudioPlayerObserver).playUrl(playingSound.soundUrl())
            }
        }
    }
}

package app.sounds

import android.os.Bundle
import app.filter.SelectionCallback
import com.veltelix.pirates.team.app.android.data.model.Sound
import com.veltelix.pirates.team.app.android.ui.fragments.sound.SoundFragment
import encoding.launchInBackground
import encoding.ActivityHelper.navigateBack
import encoding.EventLogger.logEvent
import encoding.navigateWithBundle
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.parametersOf
import sound.SoundViewModel
import ui.media.AudioPlayerObserver

/**
 * Handlers for the sound fragment, chosen by [kind]:
 * - 0: back click, logs and navigates back.
 * - 1: confirm click, returns the selected sound ("none" is returned as no sound).
 * - 2: restarts the player tracking job of the view model.
 * - 3: parameters for the view model.
 * - 4: the sound passed in the fragment arguments.
 * - otherwise: creates the sound adapter.
 */
public class SoundFragmentCallbacks(
    public val fragment: SoundFragment,
    public val kind: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                logEvent(fragment, "click_back_list_sounds", null)
                navigateBack(fragment)
                return Unit
            }
            1 -> {
                logEvent(fragment, "click_V_list_sound", null)
                val viewModel = (fragment.viewModelLazy as Lazy<*>).value as SoundViewModel
                // The first value of the state pair is the sound list.
                val state = (viewModel.selection as StateFlow<*>).value as Pair<*, *>
                val selected: Sound? = (state.first as Iterable<*>).firstOrNull { (it as Sound).isSelected } as Sound?
                val isNone: Boolean = selected != null && selected.isNone
                val bundle = Bundle()
                bundle.putParcelable("sound", if (!isNone) selected else null)
                fragment.navigateWithBundle(bundle, "sound_chosen")
                return Unit
            }
            2 -> {
                val value = (fragment.viewModelLazy as Lazy<*>).value as SoundViewModel
                val helper = (fragment.exoPlayerHelper as Lazy<*>).value as AudioPlayerObserver
                // The previous job is cancelled before launching, so at most one tracking task
                // started here runs at a time.
                value.job?.cancel(null)
                value.job = value.launchInBackground(PlayerSyncTask(value, helper, null))
                return Unit
            }
            // Reading value forces the lazy initial sound.
            3 -> return parametersOf(fragment.initialSound.value as Sound)
            4 -> return (fragment.args.value as SoundFragmentArgs).sound
            else -> return SoundAdapter(
                clickListener = SelectionCallback(fragment, 8)
            )
        }
    }
}

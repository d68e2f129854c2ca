package sound

import app.sounds.SoundFragmentCallbacks
import com.veltelix.pirates.team.app.android.ui.fragments.sound.SoundFragment
import org.koin.core.parameter.ParametersHolder

/**
 * The parameters the sound view model is created with: the sound selected when the list opens
 * (SoundFragmentCallbacks kind 3).
 */
class SoundParametersProducer(val fragment: SoundFragment) : () -> ParametersHolder {
    /**
     * A new callbacks object runs on each call, and the cast throws if its result is not a
     * ParametersHolder.
     */
    override fun invoke(): ParametersHolder = SoundFragmentCallbacks(fragment, 3)() as ParametersHolder
}

package sound

import com.veltelix.pirates.team.app.android.ui.fragments.sound.SoundFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters the sound view model is created with: the sound selected when the list opens.
 */
class SoundParametersProducer(val fragment: SoundFragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(fragment.initialSound)
}

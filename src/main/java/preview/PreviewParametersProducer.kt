package preview

import app.preview.PreviewFragmentArgs
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters the preview view model is created with: the preview screen's navigation arguments.
 */
class PreviewParametersProducer(val fragment: PreviewFragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(PreviewFragmentArgs.fromBundle(fragment.requireArguments()))
}

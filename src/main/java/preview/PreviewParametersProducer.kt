package preview

import app.preview.PreviewActionHandler
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import org.koin.core.parameter.ParametersHolder

/**
 * The parameters the preview view model is created with: the recorded video's filter id
 * (PreviewActionHandler index 6).
 */
class PreviewParametersProducer(val fragment: PreviewFragment) : () -> ParametersHolder {
    /**
     * A new handler runs on each call, and the cast throws if its result is not a
     * ParametersHolder.
     */
    override fun invoke(): ParametersHolder = PreviewActionHandler(fragment, 6).invoke() as ParametersHolder
}

package preview

import androidx.lifecycle.ViewModel
import app.preview.PreviewFragmentArgs

/**
 * View model of the preview screen; keeps the recorded video's path and filter from its arguments.
 */
class PreviewViewModel(val args: PreviewFragmentArgs) : ViewModel()

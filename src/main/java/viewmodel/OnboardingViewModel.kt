package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State shared by the onboarding pager and its pages: the type of the page on screen (e.g. "advertisement"). */
class OnboardingViewModel : ViewModel() {
    /**
     * There is no initial value: observers hear nothing until a page sets its type.
     */
    val page = MutableLiveData<String>()
}

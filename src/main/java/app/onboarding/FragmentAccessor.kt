package app.onboarding

import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment

// kind 0 yields the hosting activity, any other value the fragment's arguments
class FragmentAccessor(private val fragment: CommonOnBoardingModuleFragment, private val kind: Int) : () -> Any {
    /**
     * A non-zero kind throws IllegalStateException when the fragment has no arguments bundle.
     */
    override fun invoke(): Any = when (kind) {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        0 -> fragment.requireActivity()
        else -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

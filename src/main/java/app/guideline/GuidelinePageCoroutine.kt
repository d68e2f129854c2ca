package app.guideline

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import guidelines.GuidelineViewModel

/**
 * Lazy initializer of the guideline screen's view model: kind 0 gets the GuidelineViewModel kept
 * in the owner's store (created there on first use).
 */
class GuidelinePageCoroutine(
    private val kind: Int,
    private val fragment: Fragment,
    private val ownerProducer: GuidelineNavigateCoroutine,
) : () -> Any {
    /**
     * Every kind takes this branch. The provider returns the GuidelineViewModel already in the
     * store, creating it only on the first call.
     */
    override fun invoke(): Any = when (kind) {
        else -> ViewModelProvider(
            ownerProducer.owner.viewModelStore,
            fragment.defaultViewModelProviderFactory,
            fragment.defaultViewModelCreationExtras,
        )[GuidelineViewModel::class.java]
    }
}

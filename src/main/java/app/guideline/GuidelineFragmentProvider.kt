/*
 * Returns one of two values for a guideline fragment: kind 0 gives its arguments bundle and throws
 * IllegalStateException when that is null, and any other kind gives the fragment itself.
 */
package app.guideline

import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment

import kotlin.jvm.internal.Lambda

class GuidelineFragmentProvider(fragment: GuidelineFragment, kind: Int) : Lambda<Any>(0),
    () -> Any {
    val kind: Int
    val fragment: GuidelineFragment

    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")

            else -> fragment
        }

    init {
        this.fragment = fragment
        this.kind = kind
    }
}

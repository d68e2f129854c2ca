/*
 * Returns, when invoked, either the reels fragment's arguments Bundle, for kind 0, or the fragment
 * itself, for any other kind.
 */
package reels

import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelsFragment
import kotlin.jvm.internal.Lambda

class ReelsArgumentsGetter(private val fragment: ReelsFragment, private val kind: Int) : Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any {

        return when (kind) {

            // A fragment without arguments throws IllegalStateException instead of giving null.
            0 -> fragment.arguments ?: throw IllegalStateException(
                "Fragment $fragment has null arguments"
            )
            else -> fragment

        }
    }

}

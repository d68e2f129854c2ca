/*
 * Function0 whose index chooses the result: 0 returns the fragment's arguments Bundle, throwing
 * IllegalStateException when it is null, and any other index returns the fragment itself.
 */
package app.preview

import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment

class PreviewArgumentsProvider(
    val fragment: PreviewFragment,
    private val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val index = this.index
        return when (index) {
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")

            else -> fragment
        }
    }
}

package app.ui.lifecycle

import androidx.fragment.app.Fragment
import app.ads.parser.FragmentManagerHolder
import app.filter.ItemClickListener
import app.permissions.PermissionRationaleDialog
import com.veltelix.pirates.team.app.android.R

/**
 * Rationale / forward-to-settings hook of a permission request made by [fragment]: the denied
 * permissions are shown in the app's rationale dialog, whose positive button asks for them again
 * ([askAgain]) and whose negative button only closes it.
 */
class PermissionRationaleCallback(val fragment: Fragment) {
    /**
     * requireActivity throws when the fragment is no longer attached.
     */
    fun onExplain(deniedList: List<String>, askAgain: Runnable) {
        val dialog = PermissionRationaleDialog(
            fragment.requireActivity(), deniedList, fragment.getString(R.string.message_goto_rate),
            fragment.getString(R.string.ok), fragment.getString(android.R.string.cancel)
        )
        // The buttons are wired after show().
        dialog.show()
        dialog.binding.positiveButton.setOnClickListener(ItemClickListener(9, dialog, FragmentManagerHolder(askAgain)))
        // The negative button only dismisses, so askAgain never runs from it.
        dialog.binding.negativeButton.setOnClickListener { dialog.dismiss() }
    }
}

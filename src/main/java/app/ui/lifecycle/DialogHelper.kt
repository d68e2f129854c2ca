/*
 * Builds the title, message and button text from the fragment's string resources and hands them,
 * with the data, to the dialog held by the scope.
 */
package app.ui.lifecycle

import androidx.fragment.app.Fragment
import app.ui.dialog.DialogScope
import app.ui.dialog.ItemsDialogScope
import com.veltelix.pirates.team.app.android.R

class DialogHelper (@JvmField val fragment: Fragment) {
    fun showListDialog(scope: DialogScope, dataList: List<Any>?) {
        val title = fragment.getString(R.string.title_goto_rate)
        val message = fragment.getString(R.string.message_goto_rate)
        val ok = fragment.getString(R.string.ok)
        // This variant passes editAvailable = true and the rate strings; showItemsDialog differs
        // only in passing false and the setting strings.
        scope.dialog.show(scope.fragmentManager, editAvailable = true, dataList, title, message, ok)
    }

    fun showItemsDialog(scope: ItemsDialogScope, items: ArrayList<Any>?) {
        val title = fragment.getString(R.string.title_goto_setting)
        val message = fragment.getString(R.string.message_goto_setting)
        val ok = fragment.getString(R.string.ok)
        scope.dialog.show(scope.fragmentManager, editAvailable = false, items, title, message, ok)
    }
}

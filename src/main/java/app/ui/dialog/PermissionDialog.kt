/*
 * A DialogFragment that keeps all its content in its arguments Bundle. show writes the edit flag,
 * items, title, message and button label, then shows the dialog under a fixed tag. onCreateDialog
 * reads them back to build an AlertDialog. Because the content lives in the arguments, a dialog
 * the fragment manager recreates shows the same content.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dialog that tells the user why permissions are needed. With editAvailable the user may still be
 * asked again (OK just closes it); without, OK opens the app's system settings page, where denied
 * permissions can be granted.
 */
class PermissionDialog : DialogFragment() {

    fun show(
        fragmentManager: FragmentManager,
        editAvailable: Boolean,
        dataList: List<Any>?,
        title: String,
        message: String,
        ok: String,
    ) {
        arguments = Bundle().apply {
            putBoolean(KEY_EDIT, editAvailable)
            // Each item is stored as its toString(). A null list stores null, which onCreateDialog
            // reads back as an empty list.
            putStringArrayList(KEY_ITEMS, dataList?.mapTo(ArrayList()) { it.toString() })
            putString(KEY_TITLE, title)
            putString(KEY_MESSAGE, message)
            putString(KEY_OK, ok)
        }
        show(fragmentManager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val items = args.getStringArrayList(KEY_ITEMS).orEmpty()
        // The message comes first, then one item per line. For example, message "Needs:" with
        // items [CAMERA, MIC] gives "Needs:\nCAMERA\nMIC".
        val message = listOf(args.getString(KEY_MESSAGE).orEmpty()).plus(items).joinToString("\n")
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(message)
            .setPositiveButton(args.getString(KEY_OK)) { _, _ ->
                if (!args.getBoolean(KEY_EDIT)) {
                    // OK opens this app's system settings details page only when the edit flag is
                    // false. When the flag is true, the button just closes the dialog.
                    startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", requireContext().packageName, null))
                    )
                }
            }
            .create()
    }

    private companion object {
        const val TAG = "PermissionDialog"
        const val KEY_EDIT = "edit_available"
        const val KEY_ITEMS = "items"
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_OK = "ok"
    }
}

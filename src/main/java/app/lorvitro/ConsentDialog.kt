package app.lorvitro

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.veltelix.pirates.team.app.android.data.model.ContentDialog

/**
 * A question with two answers, its texts given as the ContentDialog in the "content_dialog"
 * argument. The positive button runs [onConfirm]; the negative button, back or a tap outside run
 * [onDismiss].
 */
class ConsentDialog : DialogFragment() {

    /**
     * These are not kept in the arguments, so after recreation both are back to the empty
     * defaults.
     */
    var onConfirm: () -> Unit = {}
    var onDismiss: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val content = requireArguments().getParcelable<ContentDialog>("content_dialog") ?: ContentDialog()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(content.title)
            .setMessage(content.description)
        // A null button text leaves that button out.
        content.positiveButton?.let { builder.setPositiveButton(it) { _, _ -> onConfirm() } }
        content.negativeButton?.let { builder.setNegativeButton(it) { _, _ -> onDismiss() } }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Covers back and outside taps. A button tap does not cancel, so onDismiss runs once per
        // close.
        onDismiss()
    }
}

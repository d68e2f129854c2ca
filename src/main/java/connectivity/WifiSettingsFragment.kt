package connectivity

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.guideline.DependencyProvider

/**
 * "No internet connection" dialog. Its action opens the system connectivity panel (Wi-Fi settings
 * before Android 10) through DependencyProvider's default branch.
 */
class WifiSettingsFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("No internet connection")
            .setMessage("Please check your connection and try again.")
            .setPositiveButton("Settings") { _, _ -> DependencyProvider(this, OPEN_SETTINGS).invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    private companion object {
        /** Any kind outside 0 to 18 opens the connectivity settings. */
        const val OPEN_SETTINGS = 19
    }
}

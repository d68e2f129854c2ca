package app.ui.dialog

import androidx.fragment.app.FragmentManager

/** A permission-explanation dialog of a request and the fragment manager it is shown on. */
class DialogScope(@JvmField val dialog: PermissionDialog, @JvmField val fragmentManager: FragmentManager)

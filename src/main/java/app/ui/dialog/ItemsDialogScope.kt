package app.ui.dialog

import androidx.fragment.app.FragmentManager

/** The go-to-settings dialog of a permission request and the fragment manager it is shown on. */
class ItemsDialogScope(@JvmField val dialog: PermissionDialog, @JvmField val fragmentManager: FragmentManager)

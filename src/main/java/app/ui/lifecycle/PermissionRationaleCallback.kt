package app.ui.lifecycle

import androidx.fragment.app.Fragment

/**
 * Rationale / forward-to-settings hook of a permission request made by [fragment]: the denied
 * permissions are passed in; the request flow continues without showing an explanation.
 */
class PermissionRationaleCallback(val fragment: Fragment) {
    fun onExplain(deniedList: List<String>) {}
}

// Stand-in for Material Components' password-toggle end-icon delegate (internal, not public API): only the
// members this app's code calls.
package textfield

import android.widget.EditText

/** Shows or hides the password in its field; refresh() redraws the toggle icon. */
abstract class PasswordToggle {
    var textField: EditText? = null

    abstract fun refresh()
}

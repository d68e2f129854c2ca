// Stand-in for a Material Components text-field internal (not public API): only the members this app's code
// calls.
package textfield

import android.widget.EditText

/** End-icon delegate that clears the field: holds the edit text and clears the query it drives. */
abstract class SearchController {
    var input: EditText? = null

    abstract fun clearQuery()
}

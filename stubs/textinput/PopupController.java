// Stand-in for an internal class of Material Components' text fields (not public API): only the members this
// app's code calls.
package textinput;

import android.widget.AutoCompleteTextView;

/** The dropdown end icon: its field and whether the popup shows. */
public abstract class PopupController {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShown;

    public abstract void updateIcon(boolean popupShowing);
}

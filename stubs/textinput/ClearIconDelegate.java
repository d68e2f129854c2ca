// Stand-in for an internal class of Material Components' text fields (not public API): only the members this
// app's code calls.
package textinput;

/** The clear-text end icon. */
public interface ClearIconDelegate {
    void setIconVisible(boolean visible);
}

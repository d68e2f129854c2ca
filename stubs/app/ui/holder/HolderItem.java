// Stand-in for the item a holder listener receives (library unidentified, not served): only the member ValueChangeListener reads.
package app.ui.holder;

public class HolderItem {
    public int position;
}

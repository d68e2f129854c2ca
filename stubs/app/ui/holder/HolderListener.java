// Stand-in for the holder event listener interface ValueChangeListener implements (library unidentified, not served).
package app.ui.holder;

public interface HolderListener {
    void onPrepare(HolderItem holderItem);
    void onChange(HolderItem holderItem);
    void onRelease(HolderItem holderItem);
}

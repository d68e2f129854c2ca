// Stand-in for the myTarget SDK's internal fullscreen presenter (not served): only dismiss(), which closes the
// presenter's dialog if it has one.
package app.ads.parser;

import android.app.Dialog;

public class AdPresenter {
    public Dialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

// Stand-in for the myTarget SDK's internal native ad view listener (not served): only the callbacks this app's code
// implements.
package app.ads.parser;

import android.content.Context;

public interface ViewHolderAdapter {
    void onDisplayed(Context context);

    void onClicked();
}

// Stand-in for the myTarget SDK's internal click listener (not served): only the callback this app's code calls.
package app.ads.parser;

import android.view.View;

public interface ClickListener {
    void handleClick(int kind, View view);
}

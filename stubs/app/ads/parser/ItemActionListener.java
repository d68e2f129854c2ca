// Stand-in for the myTarget SDK's internal list item action listener (not served): only the callback this app's
// code implements.
package app.ads.parser;

import android.view.View;

public interface ItemActionListener {
    void onItemAction(int position, View itemView);
}

// Stand-in for the myTarget SDK's internal ad choices menu callback (not served): only the callbacks this app's code
// implements.
package app.ads.parser;

import androidx.appcompat.view.menu.MenuBuilder;

public interface AdMenuListener {
    void onMenuClosed(MenuBuilder menu, boolean closeAll);

    boolean onSubMenuOpened(MenuBuilder menu);
}

// Stand-in for the myTarget SDK's internal ad choices menu callback (not served): only the callbacks this app's code
// implements.
package app.ads.parser;

import menu.MenuModel;

public interface AdMenuListener {
    void onMenuClosed(MenuModel menu, boolean closeAll);

    boolean onSubMenuOpened(MenuModel menu);
}

// Stand-in for the myTarget SDK's ad-choices menu action (not served): only the members this app's code
// calls.
package app.adchoices;

/** One entry of the ad-choices menu: its title and kind (0 an option, 1 the close entry). */
public final class MenuAction {
    public final String title;
    public final int kind;

    public MenuAction(String title, int kind) {
        this.title = title;
        this.kind = kind;
    }
}

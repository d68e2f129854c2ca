// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.view.View;

public class FriendlyObstruction {
    public final View view;
    public final int purpose;
    public final int reason;

    public FriendlyObstruction(View view, int purpose, int reason) {
        this.view = view;
        this.purpose = purpose;
        this.reason = reason;
    }
}

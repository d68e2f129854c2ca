// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

public class PromoCallback {
    public final int kind;
    public final Object engine;
    public final Object view;

    public PromoCallback(int kind, Object engine, Object view) {
        this.kind = kind;
        this.engine = engine;
        this.view = view;
    }
}

// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

public class PromoViewPresenter {
    public final PromoStyleView view;
    public final PromoViewListener listener;
    public PromoStyleBanner banner;

    public PromoViewPresenter(PromoStyleView view, PromoViewListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void setBanner(PromoStyleBanner banner) { this.banner = banner; }
}

// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MraidBannerView extends FrameLayout implements WebBannerView {
    private WebViewListener listener;
    private HtmlBanner banner;

    public MraidBannerView(Context context) { super(context); }

    @Override public void setListener(WebViewListener listener) { this.listener = listener; }
    @Override public void setBanner(HtmlBanner banner) { this.banner = banner; }
    @Override public View getView() { return this; }
    @Override public void destroy() { removeAllViews(); }
}

// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.view.View;

public interface WebBannerView {
    void setListener(WebViewListener listener);
    void setBanner(HtmlBanner banner);
    View getView();
    void destroy();
}

// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.content.Context;
import android.view.View;

public interface PromoViewListener {
    void onShown(Banner banner, View view);
    void onClick(Banner banner, String url, int clickArea, Context context);
    void onCloseClick(Banner banner, Context context);
    void onError(ErrorEvent error);
    void onDismiss(Banner banner, Context context);
    void onStatEvent(Banner banner, String type, Context context);
}

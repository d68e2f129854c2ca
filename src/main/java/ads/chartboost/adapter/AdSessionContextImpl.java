package ads.chartboost.adapter;

import android.content.Context;
import callbacks.Function1Adapter;

/**
 * Adds nothing to BaseHtmlAd; all seven arguments pass straight to its constructor.
 */
public final class AdSessionContextImpl extends BaseHtmlAd {
    public AdSessionContextImpl(Context context, String str, OmCallback omCallback, String str2, ShoppableAdItem shoppableAdItem, EventType eventType, Function1Adapter function1Adapter) {
        super(context, str, omCallback, str2, shoppableAdItem, eventType, function1Adapter);
    }
}

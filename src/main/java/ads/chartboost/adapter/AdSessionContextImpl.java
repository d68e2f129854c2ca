/*
 * Declares a final subclass of BaseHtmlAd that adds no members and passes all seven constructor
 * arguments unchanged to the superclass constructor.
 */
package ads.chartboost.adapter;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class AdSessionContextImpl extends BaseHtmlAd {
    public AdSessionContextImpl(Context context, String str, OmTracking omCallback, String str2, RenderEvent shoppableAdItem, EventBroker eventType, Function1 function1Adapter) {
        super(context, str, omCallback, str2, shoppableAdItem, eventType, function1Adapter);
    }
}

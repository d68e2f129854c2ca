// Stand-in for the Open Measurement SDK's (bundled in Chartboost) internal context holder (not served): only the
// singleton and the context field this app's code sets.
package ads.chartboost.adapter;

import android.content.Context;

public final class ContextStore {
    public static final ContextStore INSTANCE = new ContextStore();

    public Context context;

    private ContextStore() {
    }
}

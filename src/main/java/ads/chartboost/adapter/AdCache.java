/*
 * Declares a cache contract: setup with a Context, per-placement limits, lookup and priority by id
 * or ad state, and fetch reporting to an AdCallback.
 */
package ads.chartboost.adapter;

import android.content.Context;

public interface AdCache {
    void initialize(Context context);

    void setLimit(String placement, int limit, boolean includeCached);

    boolean isCached(String id);

    AdViewState findAd(String id);

    int priorityOf(AdViewState ad);

    void fetch(String placement, String id, boolean requeue, AdCallback listener);
}

// Stand-in for the Chartboost SDK's internal ad fetch callback (not served): only what this app's code uses
// (the type itself, as taken by AdCache.fetch).
package ads.chartboost.adapter;

public interface AdCallback {
}

// Stand-in for the Chartboost SDK's internal cached-ad state class (not served): only what this app's code uses
// (the type itself, as returned and taken by AdCache).
package ads.chartboost.adapter;

public class AdViewState {
}

// Stand-in for the Chartboost SDK's internal download manager (obfuscated u4.d, not served): only the
// constructor this app's code calls. kind is the SDK's own selector, kept as given.
package u4

import ads.chartboost.adapter.a2_2

class d_2(val source: a2_2, val kind: Int)

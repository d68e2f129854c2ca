// Stand-in for the Chartboost SDK's internal wrapper of a cached video download (not served): only the
// constructor this app's code calls.
package ads.chartboost.adapter

import androidx.media3.exoplayer.offline.Download

class StoredRecord(val download: Download)

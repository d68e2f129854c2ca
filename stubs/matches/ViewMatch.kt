// Stand-in for the Facebook SDK's CodelessMatcher.MatchedView (CodelessMatcher is internal in the served SDK): a matched
// view with its path key.
package matches

import android.view.View

class ViewMatch(val view: View, val viewMapKey: String)

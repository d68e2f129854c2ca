// Stand-in for Material's DropdownMenuEndIconDelegate (package-private in the served Material): only the end icon view
// whose alpha dispatch.AnimatorUpdateDispatcher kind 0 animates.
package dispatch

import android.view.View

class DropdownEndIcon(@JvmField val iconView: View)

// Stand-in for Firebase components' CycleDetector.Dep (package-private in the served firebase-components): a provided
// type and whether it is a set binding; equal keys share providers.
package app.dispatch

import com.google.firebase.components.Qualified

data class NodeKey(val type: Qualified<*>, val isSet: Boolean)

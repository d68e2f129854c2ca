// Stand-in for the state of AndroidX Navigation's FragmentNavigator that LifecycleBinder reads (its pendingOps list
// is internal and its fragmentViewObserver private in the served navigation-fragment): only those two members.
package K1

import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

open class f_2 {
    /** Pending operations: the fragment tag and whether it is a pop. */
    @JvmField
    val g: ArrayList<Pair<String, Boolean>> = ArrayList()

    /** Builds the observer that follows an entry's fragment view lifecycle; the stand-in's observer does nothing. */
    @JvmField
    val i: (NavBackStackEntry) -> LifecycleEventObserver = { LifecycleEventObserver { _, _ -> } }
}

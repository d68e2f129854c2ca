// Stand-in for a library's touch forwarder whose class is not served: only the gesture detector events go to.
package touchhost

import android.view.GestureDetector

open class TouchForwarder(@JvmField val detector: GestureDetector)

// Stand-in for the myTarget SDK's internal ad view event listener (not served): only the callbacks
// this app's code implements.
package segment

import android.content.Context

interface EventListener {
    fun onDisplayed(context: Context)
    fun onClicked()
}

// Stand-in for the privacy sandbox's hidden MeasurementManager implementation (Api33Ext5Impl, not public; the
// platform measurement service is absent here): the API reports disabled and registrations do nothing.
package attribution

import android.content.Context
import android.net.Uri
import android.view.InputEvent

class MeasurementService(val context: Context) {
    suspend fun getMeasurementApiStatus(): Int = 0

    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {}

    suspend fun registerTrigger(trigger: Uri) {}
}

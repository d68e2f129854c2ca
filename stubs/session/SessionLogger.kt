// Stand-in for the Facebook SDK's SessionLogger (com.facebook.appevents.internal.SessionLogger is internal to the
// served SDK): only the members app.tasks2.DispatchTask calls. No app event is logged or sent.
package session

import android.content.Context
import records.ActivityTimeRecord

object SessionLogger {
    @JvmStatic
    fun logActivateApp(context: Context, activityName: String?, appId: String?) {
    }

    @JvmStatic
    fun logDeactivateApp(activityName: String?, session: ActivityTimeRecord?, appId: String?) {
    }
}

// Stand-in for the Facebook SDK's com.facebook.appevents.PersistedEvents (Kotlin-internal in the served SDK 17): only the member this app's code calls.
package appevents

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent

// app events kept on disk, by access token and app id
class PersistedEvents(private val events: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>> = HashMap()) {
    fun entrySet(): Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>> = events.entries
}

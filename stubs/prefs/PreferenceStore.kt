// Stand-in for the Chartboost SDK's internal preferences store (not served): only the members this
// app's code calls. It keeps the preferences and tracker it was built with.
package prefs

import android.content.SharedPreferences

class PreferenceStore(val preferences: SharedPreferences, val eventTracker: Any?)

// Stand-in for the Preferences DataStore delegate of the app's preferences (androidx.datastore, not served): only
// what this app's code uses. [instance] is the delegate; it names the store.
package preferences

class AppPreferences private constructor(@JvmField val name: String) {
    companion object {
        @JvmField
        val instance = AppPreferences("app_preferences")
    }
}

package preferences

import app.prefs.ApplicationDataStore

/**
 * The app preferences store: a Preferences DataStore named "app_preferences", one per application
 * ([instance].get(context)).
 */
object AppPreferences {

    /**
     * Kept single because DataStore forbids two active stores on one file.
     */
    @JvmField
    val instance = ApplicationDataStore("app_preferences")
}

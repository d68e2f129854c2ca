package app.events

import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import appevents.PersistedEvents
import appevents.SessionEventsState
import com.facebook.internal.AttributionIdentifiers
import com.facebook.appevents.AppEventsLogger as AdUnitController

class EventStateMap(val stateMap: HashMap<AccessTokenAppIdPair, SessionEventsState>) {

    // Every variant starts with an empty map; variants other than 1 also allocate a map that is never used.
    constructor(variant: Int) : this(HashMap()) {
        if (variant != 1) {
            HashMap<Any, Any>()
        }
    }

    /**
     * Add events for an app.
     *
     * @param newEventsToRestore Values to load.
     */
    @Synchronized
    fun addEvents(newEventsToRestore: PersistedEvents?) {
        // A null batch is ignored.
        if (newEventsToRestore == null) {
            return
        }

        // Equivalent to Java: for (Map.Entry<AccessTokenAppIdPair, List<AppEvent>> entry : entrySet())
        newEventsToRestore.entrySet().forEach { entry ->
            val state = getOrCreateState(entry.key)
            // When no state can be created for a pair, that pair's events are dropped.
            if (state != null) {
                entry.value.forEach { event ->
                    state.addEvent(event)
                }
            }
        }
    }

    /**
     * Obtains the accumulated stats for the Access Token / App id combination.
     *
     * @param accessTokenAppIdPair the access token, app id combination to query for
     * @return the successfully looked up value, or null if not compiled for that access token, app id
     */
    @Synchronized
    fun getStateFor(
        accessTokenAppIdPair: AccessTokenAppIdPair
    ): SessionEventsState? {
        return stateMap[accessTokenAppIdPair]
    }

    /**
     * Return the number of event stats.
     *
     * @return The number of event stats.
     */
    @Synchronized
    fun getEventCount(): Int {
        // Sums accumulatedEventCount over every state. For example, states holding 3 and 5 events
        // give 8, and an empty map gives 0.
        var count = 0
        stateMap.values.forEach { accumulatedAppEventsState ->
            count += accumulatedAppEventsState.accumulatedEventCount
        }
        return count
    }

    /**
     * Create and add AccumulatedAppEventsState if not exist.
     */
    @Synchronized
    fun getOrCreateState(
        accessTokenAppId: AccessTokenAppIdPair
    ): SessionEventsState? {
        var state = stateMap[accessTokenAppId]
        
        if (state == null) {
            val context = FacebookSdk.getApplicationContext()
            val appSettings = AttributionIdentifiers.getAttributionIdentifiers(context)
            
            // Without attribution identifiers nothing is stored and null is returned, so a later
            // call for the same pair tries again.
            if (appSettings != null) {
                state = SessionEventsState(
                    appSettings,
                    AdUnitController.getAnonymousAppDeviceGUID(context)
                )
            }
        }

        // Return null if state was null or if the inner creation logic returned null
        if (state == null) {
            return null
        }

        // For an existing entry this puts the same state back, which leaves the map unchanged.
        stateMap[accessTokenAppId] = state
        return state
    }

    /**
     * Get a set of internal data.
     */
    @Synchronized
    fun getKeySet(): Set<AccessTokenAppIdPair> {
        // The returned keys are the map's live view, not a copy, so later additions show through
        // it.
        return stateMap.keys
    }
}

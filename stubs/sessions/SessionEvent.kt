// Stand-in for Firebase Sessions' internal SessionEvent (not served): only the type, as encoded by SessionEvents.
package sessions

class SessionEvent(@JvmField val eventType: String = "SESSION_START")

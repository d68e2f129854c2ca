// Stand-in for Firebase Crashlytics' internal CurrentTimeProvider (not served): only the member
// the settings parsers read.
package common

interface TimeProvider {
    fun getCurrentTimeMillis(): Long
}

// Stand-in for the Chartboost SDK's log tag holder (not served): only the tag this app's code logs with.
package app.logging

object LogTag {
    const val DEFAULT = "Chartboost"
}

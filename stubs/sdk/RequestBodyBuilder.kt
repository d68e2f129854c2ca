// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

import android.content.Context
import android.content.SharedPreferences

/** Builds the body of ad requests from the SDK's state; holds what it was built with. */
class RequestBodyBuilder(
    val context: Context,
    val identity: Any,
    val session: Any,
    val sdkConfig: Any,
    val sharedPreferences: SharedPreferences,
    val timeSource: Any,
    val reachability: Any,
    val carrierBuilder: Any,
    val measurementManager: Any,
    val privacyApi: Any?,
    val mediation: Any?,
)

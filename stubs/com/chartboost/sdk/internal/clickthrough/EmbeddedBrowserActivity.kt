// Stand-in for the Chartboost SDK's internal EmbeddedBrowserActivity (not served): only what this app's code uses
// (the class as an Activity intent target).
package com.chartboost.sdk.internal.clickthrough

import android.app.Activity

class EmbeddedBrowserActivity : Activity()

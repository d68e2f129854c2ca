// Stand-in for the Chartboost SDK's fullscreen ad activity (com.chartboost.sdk.view.CBImpressionActivity, not
// served): the type only.
package com.chartboost.sdk.view

import android.app.Activity

class CBImpressionActivity : Activity()

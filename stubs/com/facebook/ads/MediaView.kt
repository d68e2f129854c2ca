// Stand-in for the Facebook Audience Network SDK's MediaView (not served): only what this app's
// code uses.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout

open class MediaView(context: Context) : FrameLayout(context)

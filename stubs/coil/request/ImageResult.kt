// Stand-in for Coil's ImageResult (io.coil-kt:coil is not served): only the members this app's
// code reads.
package coil.request

import android.graphics.drawable.Drawable

class ImageResult(val drawable: Drawable?, val request: ImageRequest)

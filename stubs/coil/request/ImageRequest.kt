// Stand-in for Coil's ImageRequest (io.coil-kt:coil is not served): only the members this app's
// code calls.
package coil.request

import android.content.Context

class ImageRequest private constructor(val context: Context, val data: Any?) {

    class Builder(private val context: Context) {
        private var data: Any? = null
        fun data(data: Any?): Builder = apply { this.data = data }
        fun build(): ImageRequest = ImageRequest(context, data)
    }
}

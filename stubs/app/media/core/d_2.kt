// Stand-in for Firebase encoders' JSON object encoder context (JsonValueObjectEncoderContext, not served): only
// the members this app's code calls.
package app.media.core

import java.io.OutputStream

class d_2(
    @JvmField val stream: OutputStream,
    @JvmField val objectEncoders: Map<Any?, Any?>,
    @JvmField val valueEncoders: Map<Any?, Any?>,
    @JvmField val fallbackEncoder: Any?,
)

// Points the app's MIME-type helper at Media3's served MimeTypes: only the members this app's code calls.
package media

import androidx.media3.common.MimeTypes

object MimeTypeUtil {
    @JvmStatic
    fun trackTypeOf(mimeType: String?): Int = MimeTypes.getTrackType(mimeType)

    @JvmStatic
    fun videoMimeTypeOf(codecs: String?): String? = MimeTypes.getVideoMediaMimeType(codecs)

    @JvmStatic
    fun audioMimeTypeOf(codecs: String?): String? = MimeTypes.getAudioMediaMimeType(codecs)
}

/*
 * Holds the two required string arguments of the preview screen and rebuilds them from a Bundle.
 * fromBundle checks videoPath fully before it looks at filterId, so when both are bad only the
 * videoPath error is thrown.
 */
package app.preview

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreviewFragmentArgs(
    val videoPath: String,
    val filterId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewFragmentArgs {
            bundle.setClassLoader(PreviewFragmentArgs::class.java.classLoader)
            val videoPath: String?
            if (!bundle.containsKey("videoPath")) {
                throw IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue")
            } else {
                videoPath = bundle.getString("videoPath")
                if (videoPath == null) {
                    throw IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.")
                } else {
                    var filterId: String
                    if (!bundle.containsKey("filterId")) {
                        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
                    } else {
                        // Same two checks as for videoPath: an absent key and a null value each
                        // throw IllegalArgumentException.
                        filterId = bundle.getString("filterId")
                            ?: throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
                        return PreviewFragmentArgs(videoPath, filterId)
                    }
                }
            }
        }
    }
}

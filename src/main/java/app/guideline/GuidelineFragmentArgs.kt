/*
 * Carries the one required Video navigation argument and rebuilds it from a Bundle, throwing when
 * the key is missing, when Video cannot be stored in a Bundle, or when the stored value is null.
 */
package app.guideline

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelix.pirates.team.app.android.data.model.Video
import java.io.Serializable

data class GuidelineFragmentArgs(
        val video: Video
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GuidelineFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal a Parcelable Video.
            bundle.classLoader = GuidelineFragmentArgs::class.java.classLoader
            val __video : Video?
            if (!bundle.containsKey("video")) {
                throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(Video::class.java) || Serializable::class.java.isAssignableFrom(Video::class.java)) {
                __video = bundle.get("video") as Video?
            } else {
                throw UnsupportedOperationException(Video::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check and is rejected
            // here.
            if (__video == null) {
                throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
            }
            return GuidelineFragmentArgs(__video)
        }
    }
}

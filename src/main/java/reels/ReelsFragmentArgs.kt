/*
 * Holds the one required navigation argument of the reels page, a Video, and rebuilds it from a
 * Bundle.
 */
package reels

import android.os.Bundle
import android.os.Parcelable
import com.veltelix.pirates.team.app.android.data.model.Video
import androidx.navigation.NavArgs as NavArguments
import java.io.Serializable

data class ReelsFragmentArgs(val video: Video) : NavArguments {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReelsFragmentArgs {
            // The class loader is set first so that the Video can be unpacked from the Bundle.
            bundle.classLoader = ReelsFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("video")) {
                // This type check throws when Video is neither Parcelable nor Serializable, before
                // any value is read.
                if(!Parcelable::class.java.isAssignableFrom(Video::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Video::class.java)
                ){
                    throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A null value under the key and a missing key both throw
                // IllegalArgumentException, so a built ReelsFragmentArgs always holds a Video.
                val video = bundle["video"] as Video?
                if (video == null)
                    throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
                ReelsFragmentArgs(video)
            } else {
                throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

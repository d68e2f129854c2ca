/*
 * Rebuilds the detail screen's navigation arguments from a Bundle that must hold a non-null
 * VideoLocal under "videoLocal".
 */
package app.lorvitro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import java.io.Serializable

data class DetailLibraryFragmentArgs(val videoLocal : VideoLocal) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailLibraryFragmentArgs {
            // Setting the app class loader lets the bundle unmarshal the app's own VideoLocal
            // class when it is read.
            bundle.classLoader = DetailLibraryFragmentArgs::class.java.classLoader
            // A missing key is an error, since the argument has no default value.
            if (!bundle.containsKey("videoLocal")) {
                throw IllegalArgumentException("Required argument \"videoLocal\" is missing and does not have an android:defaultValue")
            }
            // The value can only be stored in a Bundle if VideoLocal is Parcelable or
            // Serializable, so any other type is rejected before reading.
            if (!Parcelable::class.java.isAssignableFrom(VideoLocal::class.java) && !Serializable::class.java.isAssignableFrom(
                    VideoLocal::class.java
                )) {
                throw UnsupportedOperationException(VideoLocal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still fails, because the argument is non-null.
            val videoLocal = bundle.get("videoLocal") as VideoLocal?
            if (videoLocal == null) {
                throw IllegalArgumentException("Argument \"videoLocal\" is marked as non-null but was passed a null value.")
            }
            return DetailLibraryFragmentArgs(videoLocal)
        }
    }
}

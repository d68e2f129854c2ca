/*
 * Carries the filterId and soundId navigation arguments and rebuilds them from a Bundle, failing
 * with IllegalArgumentException unless both keys are present with non-null strings.
 */
package app.sound

import android.os.Bundle
import androidx.navigation.NavArgs

// Safe Args generated class
data class FilterSoundArgs(
    val filterId: String,
    val soundId: String
) : NavArgs {
    override fun toString(): String = "CameraFragmentArgs(filterId=$filterId, soundId=$soundId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterSoundArgs {
            // Uses this class's loader so values read from the bundle can be unparcelled with the
            // app's own classes.
            bundle.classLoader = FilterSoundArgs::class.java.classLoader
            val __filterId : String?
            if (bundle.containsKey("filterId")) {
                __filterId = bundle.getString("filterId")
                // A key stored with a null value is rejected separately from a missing key, so the
                // two messages tell the cases apart.
                if (__filterId == null) {
                    throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
            }
            val __soundId : String?
            if (bundle.containsKey("soundId")) {
                __soundId = bundle.getString("soundId")
                if (__soundId == null) {
                    throw IllegalArgumentException("Argument \"soundId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"soundId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both strings are non-null, which satisfies the constructor's
            // non-null parameters.
            return FilterSoundArgs(__filterId, __soundId)
        }
    }
}

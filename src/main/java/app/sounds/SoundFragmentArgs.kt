/*
 * Holds the one required navigation argument, a Sound, and rebuilds it from a Bundle. fromBundle
 * throws instead of returning when the key is absent, when it maps to null, or when Sound cannot
 * be stored in a bundle.
 */
package app.sounds

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelix.pirates.team.app.android.data.model.Sound
import java.io.Serializable

public data class SoundFragmentArgs(
    public val sound: Sound,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SoundFragmentArgs {
            // Set first so that a Parcelable Sound can be unmarshalled with this app's classes.
            bundle.setClassLoader(SoundFragmentArgs::class.java.getClassLoader())
            val __sound: Sound?
            if (bundle.containsKey("sound")) {
                if (Parcelable::class.java.isAssignableFrom(Sound::class.java) ||
                    Serializable::class.java.isAssignableFrom(Sound::class.java)) {
                    __sound = bundle.get("sound") as Sound?
                    if (__sound == null) {
                        throw IllegalArgumentException("Argument \"sound\" is marked as non-null but was passed a null value.")
                    } else {
                        Unit
                    }
                } else {
                    throw UnsupportedOperationException(Sound::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key fails here, separately from a present key holding null, which
                // fails above.
                throw IllegalArgumentException("Required argument \"sound\" is missing and does not have an android:defaultValue")
            }
            return SoundFragmentArgs(sound = __sound)
        }
    }
}

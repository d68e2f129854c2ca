package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the share screen: the saved video's path, put under "videoPath" by the preview
 * (TaggedRunnable kind 9); null when absent.
 */
data class NavigationViewModel(val originalURL: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavigationViewModel {
            // The class loader is set before reading, so values in the bundle can be unparcelled.
            bundle.setClassLoader(NavigationViewModel::class.java.classLoader)
            // A missing "videoPath" key gives null, not an error.
            return NavigationViewModel(bundle.getString("videoPath"))
        }
    }
}

package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Listens for the fragment result sent under requestKey (by a fragment on top of this one).
 */
fun Fragment.onFragmentResult(requestKey: String, listener: (String, Bundle) -> Unit) {
    // A second call with the same requestKey replaces this listener.
    setFragmentResultListener(requestKey) { key, bundle -> listener(key, bundle) }
}

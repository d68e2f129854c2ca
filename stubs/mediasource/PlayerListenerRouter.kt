// Stand-in for a Media3 internal listener router (not public in the served Media3): only dispatch(), which hands the
// update to every added listener.
package mediasource

import java.util.concurrent.CopyOnWriteArrayList
import playback.PlaybackUpdate

class PlayerListenerRouter {
    private val listeners = CopyOnWriteArrayList<(PlaybackUpdate) -> Unit>()

    fun addListener(listener: (PlaybackUpdate) -> Unit) {
        listeners.add(listener)
    }

    fun dispatch(update: PlaybackUpdate) {
        for (listener in listeners) listener(update)
    }
}

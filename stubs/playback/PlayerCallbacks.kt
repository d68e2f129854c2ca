// Stand-in for Media3 ExoPlayerImpl's internal component listener (not public): only the owning player this app's
// code reads.
package playback

import androidx.media3.common.Player

class PlayerCallbacks(@JvmField val player: Player)

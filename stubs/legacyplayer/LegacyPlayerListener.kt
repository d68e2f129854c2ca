// Stand-in for the component listener of ExoPlayer 2's SimpleExoPlayer (not served; Media3 replaced it): only the
// player it belongs to, which app.tasks2.DispatchTask reads.
package legacyplayer

import core.StandInPlayer

open class LegacyPlayerListener(@JvmField val player: StandInPlayer)

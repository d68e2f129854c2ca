// Stand-in for the listener-event lambda of ExoPlayer 2's player (not served): which listener callback it makes.
package legacyevents

class LegacyListenerAction(val callback: Int)

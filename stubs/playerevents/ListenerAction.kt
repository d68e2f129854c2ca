// Stand-in for the listener-event lambda of Media3's ExoPlayerImpl (a synthetic class, not public): which listener
// callback it makes.
package playerevents

class ListenerAction(val callback: Int)

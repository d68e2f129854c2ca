// Stand-in for the listener-event lambda Media3's ExoPlayerImpl sends when skip-silence changes (a synthetic class,
// not public): the new value and which player sent it.
package exoplayer

class FlagEvent(val enabled: Boolean, val source: Int)

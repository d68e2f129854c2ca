// Stand-in for the second embedded ExoPlayer copy's player core (obfuscated, no public equivalent):
// only the member this app's code calls.
package engine

interface EngineCore {
    fun currentTimeline(): Any?
}

// Stand-in for the extractor output interface of the ExoPlayer copy bundled in an ad SDK (obfuscated
// f6.l; not served): only the members this app's code implements.
package f6

interface l {
    fun endTracks()

    fun d(seekMap: q_2)

    fun track_2(id: Int, trackType: Int): t_2
}

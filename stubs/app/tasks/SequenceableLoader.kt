// Stand-in for ExoPlayer's SequenceableLoader in the older long-position form the decompiled code implements (the
// served Media3 takes a LoadingInfo instead): only the members this app's code implements and calls.
package app.tasks

interface SequenceableLoader {
    fun getBufferedPositionUs(): Long

    fun getNextLoadPositionUs(): Long

    fun continueLoading(positionUs: Long): Boolean

    fun isLoading(): Boolean

    fun reevaluateBuffer(positionUs: Long)
}

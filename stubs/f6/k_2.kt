// Stand-in for the ExtractorInput of the ExoPlayer copy bundled in an ad SDK (obfuscated f6.k; not
// served): only the members this app's code implements.
package f6

interface k_2 {
    fun advancePeekPosition(length: Int)
    fun getLength(): Long
    fun getPeekPosition(): Long
    fun getPosition(): Long
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
    fun peekFully(target: ByteArray, offset: Int, length: Int)
    fun read(target: ByteArray, offset: Int, length: Int): Int
    fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
    fun readFully(target: ByteArray, offset: Int, length: Int)
    fun resetPeekPosition()
    fun skipFully(length: Int)
}

// Stand-in for the DefaultExtractorInput of the ExoPlayer copy bundled in an ad SDK (obfuscated
// f6.g; not served): only the members this app's code uses. It holds no data, so every read ends
// the input.
package f6

open class g_2 {
    /** Stream length (-1 when unknown). */
    @JvmField var d: Long = -1L
    /** Read position. */
    @JvmField var f: Long = 0L
    /** Peek buffer position. */
    @JvmField var h: Int = 0

    /** advancePeekPosition */
    open fun a(length: Int, allowEndOfInput: Boolean): Boolean = false

    open fun getPeekPosition(): Long = f + h

    /**
     * Returns false where ExoPlayer's DefaultExtractorInput throws EOFException, when
     * allowEndOfInput is false.
     */
    open fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean = false

    open fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean = false

    /** Returns -1 (end of input). */
    open fun read(target: ByteArray, offset: Int, length: Int): Int = -1

    open fun skipFully(length: Int) {
        throw java.io.EOFException()
    }
}

// Stand-in for the app's shrunk copy of Media3's ExtractorInput (obfuscated Y0.p; the served
// interface has more members than this copy kept): only the members this app's code implements.
package Y0

interface p_2 {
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

package encoding

import android.os.Handler
import android.os.Looper

/**
 * This function is a byte-by-byte comparison of two byte arrays,
 * checking if each byte in the first array is equal to the corresponding byte in the second array.
 */
internal fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    // Bounds are not checked here, and an out-of-range index throws. A byteCount of 0 always
    // returns true.
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

/**
 * This function is ensuring that a given range defined by offset and byteCount is valid within a larger data structure of size.
 * It ensures that the offset is not negative, the byteCount is not negative, the offset is not greater than the size,
 * and the difference
 * between the size and the offset is not less than the byteCount.
 */

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // OR-ing offset and byteCount sets the sign bit if either one is negative. Writing size -
    // offset avoids the overflow that offset + byteCount could cause. For example, size 10 and
    // offset 4 accept byteCount 6 but reject 7.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * This function is swapping the byte order of an integer.
 * It does this by using bitwise operations to reorder the bytes.
 *
 * @param i - The integer whose byte order needs to be reversed.
 * @return The integer with reversed byte order.
 */
internal fun reverseBytes(i: Int): Int = (i and 0x000000ff shl 24
        or (i and 0x0000ff00 shl 8)
        or (i and 0x00ff0000 ushr 8)
        or (i and -0x1000000 ushr 24))

// Always queues the runnable on the main looper, even when called from the main thread.
fun postToMainThread(runnable: Runnable) {
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed(runnable, 0L)
}

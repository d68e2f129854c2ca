/*
 * Null-tolerant close that swallows IOException, and a shallow float-array copy.
 */
package encoding

import java.io.Closeable
import java.io.IOException

fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (e: IOException) {
    }
}

fun copyMatrix(matrix: FloatArray): FloatArray = matrix.clone()

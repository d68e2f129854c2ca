package encoding

import stream.StreamSource
import java.io.IOException

/**
 * A null receiver does nothing. Only IOException is swallowed.
 */
fun StreamSource?.closeQuietly() {
    try {
        this?.close()
    } catch (e: IOException) {
    }
}

/**
 * Returns a new array, so changes to the copy do not reach the input.
 */
fun copyMatrix(matrix: FloatArray): FloatArray = matrix.clone()

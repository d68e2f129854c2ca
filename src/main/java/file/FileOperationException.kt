/*
 * Builds IOException messages naming the file, an optional second file and an optional reason.
 */
package file

import java.io.File
import java.io.IOException

/**
 * Represents an exception that occurred during a file operation.
 */
class FileOperationException : IOException {

    /**
     * The message is the file, then " -> other" and ": reason" when present; a.txt, b.txt and
     * "exists" give "a.txt -> b.txt: exists".
     */
    constructor(file: File, other: File?, reason: String?) : super(
        kotlin.run {
            val joiner = StringBuilder(file.toString())
            if (other != null) {
                joiner.append(" -> $other")
            }
            if (reason != null) {
                joiner.append(": $reason")
            }
            joiner.toString()
        }
    )

    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}

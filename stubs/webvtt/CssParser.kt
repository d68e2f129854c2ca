// Stand-in for Media3's package-private WebvttCssParser (not reachable from app code): only the members
// this app's code calls. Tokenises the CSS of WebVTT STYLE blocks.
package webvtt

import androidx.media3.common.util.ParsableByteArray
import java.util.regex.Pattern

class CssParser {
    /** Scratch buffer for identifiers and tokens. */
    @JvmField
    val stringBuilder = StringBuilder()

    /** The bytes of the STYLE block being parsed. */
    @JvmField
    val styleInput = ParsableByteArray()

    companion object {
        @JvmField
        val VOICE_NAME_PATTERN: Pattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]")

        @JvmField
        val FONT_SIZE_PATTERN: Pattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$")

        /** Skips any run of whitespace and C-style comments. */
        @JvmStatic
        fun skipWhitespaceAndComments(input: ParsableByteArray) {
            var skipping = true
            while (input.bytesLeft() > 0 && skipping) {
                skipping = maybeSkipWhitespace(input) || maybeSkipComment(input)
            }
        }

        /**
         * The next token: an identifier, or a single delimiter character. Returns null at the end of
         * the input.
         */
        @JvmStatic
        fun parseNextToken(input: ParsableByteArray, stringBuilder: StringBuilder): String? {
            skipWhitespaceAndComments(input)
            if (input.bytesLeft() == 0) {
                return null
            }
            val identifier = parsePropertyName(input, stringBuilder)
            if (identifier.isNotEmpty()) {
                return identifier
            }
            return input.readUnsignedByte().toChar().toString()
        }

        /** Reads letters, digits, '#', '-', '.' and '_' up to the first other character. */
        @JvmStatic
        fun parsePropertyName(input: ParsableByteArray, stringBuilder: StringBuilder): String {
            stringBuilder.setLength(0)
            var position = input.position
            val limit = input.limit()
            var endFound = false
            while (position < limit && !endFound) {
                val c = input.data[position].toInt().toChar()
                if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c == '#' || c == '-' || c == '.' || c == '_') {
                    position++
                    stringBuilder.append(c)
                } else {
                    endFound = true
                }
            }
            input.skipBytes(position - input.position)
            return stringBuilder.toString()
        }

        private fun maybeSkipWhitespace(input: ParsableByteArray): Boolean {
            return when (input.data[input.position].toInt().toChar()) {
                '\t', '\r', '\n', '\u000C', ' ' -> {
                    input.skipBytes(1)
                    true
                }
                else -> false
            }
        }

        private fun maybeSkipComment(input: ParsableByteArray): Boolean {
            var position = input.position
            var limit = input.limit()
            val data = input.data
            if (position + 2 <= limit && data[position++] == '/'.code.toByte() && data[position++] == '*'.code.toByte()) {
                while (position + 1 < limit) {
                    val skipped = data[position++].toInt().toChar()
                    if (skipped == '*' && data[position].toInt().toChar() == '/') {
                        position++
                        limit = position
                    }
                }
                input.skipBytes(limit - input.position)
                return true
            }
            return false
        }
    }
}

// Stand-in for Moshi's internal JSON string escape table (JsonUtf8Writer.REPLACEMENT_CHARS, not public):
// only the member this app's code calls. Same table: control characters, '"' and '\\' get escapes.
package json

object JsonEscapes {
    @JvmField
    val REPLACEMENT_CHARS: Array<String?> = arrayOfNulls<String>(128).also { table ->
        for (i in 0..0x1f) {
            table[i] = String.format("\\u%04x", i)
        }
        table['"'.code] = "\\\""
        table['\\'.code] = "\\\\"
        table['\t'.code] = "\\t"
        table['\b'.code] = "\\b"
        table['\n'.code] = "\\n"
        table['\r'.code] = "\\r"
        table[0x0c] = "\\f"
    }
}

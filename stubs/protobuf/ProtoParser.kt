// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package protobuf

import java.io.InputStream

/** Parses a protobuf message from a stream. */
interface ProtoParser {
    fun parse(stream: InputStream, extensionRegistry: Any): Any?
}

// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package deserialization

/** The context metadata is deserialized in. */
class DeserializationContext(val components: Components) {
    /** The deserialization components; extensionProtocol carries the extension registry. */
    class Components(val extensionProtocol: Any)
}

// Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableMessage (protobuf-lite is not served): only the
// extension members encoding's ComponentGraphUtils uses; extensions are kept in a plain map.
package proto

abstract class ExtensibleMessage<T : ExtensibleMessage<T>> {
    @JvmField
    val extensions = FieldSet()

    fun hasExtension(extension: ExtensionField<T, *>): Boolean = extensions.fields.containsKey(extension.descriptor)

    /**
     * An absent extension gives null here; protobuf-lite gives its default.
     */
    fun getExtension(extension: ExtensionField<T, *>): Any? =
        extensions.fields[extension.descriptor]?.let { extension.fromStoredValue(it) }

    /** The stand-in's extensions all belong to this message type, so there is nothing to check. */
    fun verifyExtension(extension: ExtensionField<T, *>) {}

    class FieldSet {
        @JvmField
        val fields = HashMap<ExtensionField.Descriptor, Any?>()
    }
}

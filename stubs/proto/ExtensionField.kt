// Stand-in for protobuf-lite's GeneratedMessageLite.GeneratedExtension (protobuf-lite is not served): its descriptor
// and the conversion of a stored value, which here is the value itself.
package proto

class ExtensionField<T, V>(@JvmField val descriptor: Descriptor) {
    fun fromStoredValue(value: Any?): Any? = value

    class Descriptor(@JvmField val isRepeated: Boolean)
}

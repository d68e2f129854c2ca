// Points the name this app's code uses at the served kotlinx.serialization serializer (KSerializer).
package serialization

typealias Serializer = kotlinx.serialization.KSerializer<*>

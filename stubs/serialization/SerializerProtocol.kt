// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package serialization

/** A serializer protocol with its protobuf extension registry. */
class SerializerProtocol(val extensionRegistry: Any)

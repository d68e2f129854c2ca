// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.types.proto

class TypeProto(@JvmField val outerType: TypeProto?, @JvmField val outerTypeId: Int)

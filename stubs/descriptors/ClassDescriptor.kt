// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package descriptors

/** Describes a Kotlin class. */
interface ClassDescriptor

// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package signatures

/** The JVM signature of a member. */
class MemberSignature(val signature: String)

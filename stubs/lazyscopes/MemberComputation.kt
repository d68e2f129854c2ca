// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package lazyscopes

import javamodel.JavaMember
import signatures.MemberSignature

/** Resolves one member of a lazy scope. This stand-in resolves nothing. */
class MemberComputation(val scope: LazyMemberScope, val signature: MemberSignature, val member: JavaMember) : () -> Any {
    override fun invoke(): Any = member
}

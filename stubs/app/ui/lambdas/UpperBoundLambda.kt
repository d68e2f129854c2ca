// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.ui.lambdas

import app.types.TypeParameterType

class UpperBoundLambda(val owner: TypeParameterType, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = owner.typeParameter.getUpperBound()
}

/*
 * Wraps a delegate type with its own TypeAttributes. The replaceDelegate method builds a new
 * wrapper around the new delegate that keeps the same attributes.
 */
package app.types

class AttributedType(
    delegate: AbstractKotlinType,
    private val attributes: TypeAttributes
) : AdChoicesOption(delegate) {
    override fun getAttributes(): TypeAttributes {
        return this.attributes
    }

    override fun replaceDelegate(newDelegate: AbstractKotlinType): DelegatingType {
        return AttributedType(newDelegate, getAttributes())
    }
}

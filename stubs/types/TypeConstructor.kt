// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package types

/** The constructor of a Kotlin type; declares the classifier it stands for. */
interface TypeConstructor {
    fun declarationDescriptor(): Any?
}

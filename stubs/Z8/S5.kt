// Stand-in for an internal kotlin-reflect type utility (obfuscated S5; kotlin-reflect is not served):
// only the member this app's code calls. j(type) stands for "replace the type's arguments with star
// projections"; without the library the type is returned as it is when it is an unwrapped type.
package Z8

object S5 {
    @JvmStatic
    fun j(type: Kc.x_2): Kc.c0? = type as? Kc.c0
}

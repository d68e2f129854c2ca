// Stand-in for an internal kotlin-reflect converter (obfuscated J5; kotlin-reflect is not served): only
// the member this app's code calls. a(variance) gives the variance's index in its enum (0 when it is not
// an enum constant).
package Z8

object J5_2 {
    @JvmStatic
    fun a(variance: Any?): Int = (variance as? Enum<*>)?.ordinal ?: 0
}

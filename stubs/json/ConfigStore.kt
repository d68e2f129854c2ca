// Stand-in for moshi-kotlin's private ABSENT_VALUE marker of KotlinJsonAdapter (not public): the marker of an unset slot.
package json

object ConfigStore {
    @JvmField
    val UNINITIALIZED = Any()
}

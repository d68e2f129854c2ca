// Stand-in for Firebase Remote Config's internal ConfigCacheClient (firebase-config is not
// served): a source of string values, empty unless values are put in.
package config

open class ConfigSource(@JvmField val values: Map<String, String> = emptyMap(), private val originName: String = "") {
    /** Where the values came from (remote, defaults). */
    fun origin(): String = originName
}

// Stand-in for an obfuscated clock/supplier interface (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package V3

interface Supplier {
    fun identityLong(l: Long): Long
    fun elapsedRealtime(): Long
}

// Stand-in for an obfuscated callbacks interface (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package R7

interface Callbacks {
    fun createDigest(): Any
}

// Stand-in for an obfuscated loader-factory interface (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package Y3

interface FetcherRegistry {
    fun createLoader(v: ComponentRegistry): Loader?
}

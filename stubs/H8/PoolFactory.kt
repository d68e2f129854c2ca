// Stand-in for an obfuscated pool factory interface (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package H8

interface PoolFactory<T> {
    fun construct(): T
}

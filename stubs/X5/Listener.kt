// Stand-in for an obfuscated status listener interface (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package X5

interface Listener<T> {
    fun onStatusChanged(i: Int)
    fun onComplete()
}

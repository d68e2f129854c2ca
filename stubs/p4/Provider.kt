// Stand-in for an obfuscated Firebase component factory interface (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package p4

import com.google.firebase.components.ComponentContainer

interface Provider<T> {
    fun createFromContainer(context: ComponentContainer): T
}

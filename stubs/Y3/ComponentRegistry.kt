// Stand-in for an obfuscated loader registry (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package Y3

interface ComponentRegistry {
    fun get(modelClass: Class<*>, dataClass: Class<*>): Any?
}

// Stand-in for an obfuscated object pool (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package H8

class ObjectPool(@JvmField val flag: Boolean)

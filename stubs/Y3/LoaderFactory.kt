// Stand-in for an obfuscated loader (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses. It keeps the loader it wraps and its kind.
package Y3

class LoaderFactory(@JvmField val wrapped: Any?, @JvmField val kind: Int) : Loader

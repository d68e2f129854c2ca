// Stand-in for an obfuscated Firebase component built from a provider (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package R8

import com.google.firebase.inject.Provider

class ServiceProvider(@JvmField val provider: Provider<ServiceKey>)

// Stand-in for an obfuscated Firebase component type used as a provider key (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package R8

class ServiceKey

// Stand-in for an obfuscated model type used as a registry key (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package Y3

class StreamDecoder

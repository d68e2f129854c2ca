// Stand-in for an obfuscated digest holder (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package W3

import java.security.MessageDigest

class DigestWrapper(@JvmField val digest: MessageDigest)

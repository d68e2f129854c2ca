// Stand-in for an obfuscated logging platform interface (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package Gd

import java.util.logging.Level

interface Platform {
    fun logError(level: Level, message: String, throwable: Throwable)
    fun logMessage(level: Level, message: String)
}

// Stand-in for an obfuscated diagnostics interface (the app's trimmed copy of ProfileInstaller's diagnostics
// callback, whose served form takes (code, data) for both calls) (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package T1

import java.io.Serializable

interface Hooks {
    fun logInstallResult(i: Int, serializable: Serializable?)
    fun logCompressedDiagnostic()
}

// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.ads.lambda

import app.types.ClassId
import app.types.descriptors.ModuleInfo

interface DecodingComponents {
    val module: ModuleInfo
    fun deserializeClass(classId: ClassId): Any?
}

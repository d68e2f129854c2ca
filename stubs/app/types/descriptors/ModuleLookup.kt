// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.types.descriptors

import app.types.ClassId

object ModuleLookup {
    @JvmStatic
    fun findClassifier(module: ModuleInfo, classId: ClassId): ClassifierInfo? = module.findClassifier(classId)
}

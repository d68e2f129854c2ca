// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package deserial

import classdata.ClassData
import shared.KotlinClassLookup

/** Reads class metadata of found classes. */
open class ClassDataSource {
    open fun createClassData(found: KotlinClassLookup.Found): ClassData? = ClassData(found.klass)
}

// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package shared

import finders.KotlinClassFinder
import ids.ClassId
import versions.MetadataVersion

object KotlinClassLookup {
    /** A class found for an id. */
    class Found(val klass: Class<*>)

    /**
     * Loads the class named by the id from the finder's class loader. Returns null when the class
     * does not exist.
     */
    @JvmStatic
    fun find(finder: KotlinClassFinder, classId: ClassId, version: MetadataVersion): Found? {
        val binaryName = (if (classId.packagePath.isEmpty()) "" else classId.packagePath.replace('/', '.') + ".") +
            classId.relativeClassName.replace('.', '$')
        return try {
            // Non-Kotlin classes are found too, unlike kotlin-reflect.
            Found(Class.forName(binaryName, false, finder.classLoader))
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}

// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package classdata

import ids.ClassId

interface ClassDataFinder {
    fun findClassData(classId: ClassId): ClassData?
}

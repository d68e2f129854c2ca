// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package reflectids

import ids.ClassId

object ReflectClassIds {
    /** The id of a loaded class: its package with '/' separators and its nested name with '.'. */
    @JvmStatic
    fun classIdOf(klass: Class<*>): ClassId {
        val packageName = klass.`package`?.name ?: ""
        val relative = klass.name.removePrefix(if (packageName.isEmpty()) "" else "$packageName.").replace('$', '.')
        return ClassId(packageName.replace('.', '/'), relative)
    }
}

// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package encoding

import app.types.ClassId
import app.types.resolve.NameTable

object NameResolverExt {
    // "a/b/C.D" names package a.b and class C.D
    @JvmStatic
    fun getClassId(nameTable: NameTable, index: Int): ClassId {
        val name = nameTable.getQualifiedClassName(index)
        val slash = name.lastIndexOf("/")
        return ClassId(if (slash < 0) "" else name.substring(0, slash).replace("/", "."), name.substring(slash + 1), nameTable.isLocalClassName(index))
    }
}

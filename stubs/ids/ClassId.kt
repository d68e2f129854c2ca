// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package ids

/** A class identified by its package path and relative class name, e.g. "kotlin/collections" and "List". */
data class ClassId(val packagePath: String, val relativeClassName: String)

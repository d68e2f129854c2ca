// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package metadata

/**
 * One entry of the qualified-name table: the index of its short name in the string table, the
 * index of its parent entry (-1 for none) and its kind.
 */
class QualifiedName(val shortName: Int, val parentQualifiedName: Int, val kind: Kind?) {
    enum class Kind { CLASS, PACKAGE, LOCAL }
}

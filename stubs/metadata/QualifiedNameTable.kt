// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package metadata

/** The qualified-name table of a Kotlin metadata header. */
class QualifiedNameTable(val qualifiedNameList: List<QualifiedName>)

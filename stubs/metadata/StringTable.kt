// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package metadata

/** The string table of a Kotlin metadata header. */
class StringTable(val stringList: List<String>)

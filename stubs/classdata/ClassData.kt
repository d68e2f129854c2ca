// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package classdata

/** The metadata of one class found by a [ClassDataFinder]. */
class ClassData(val klass: Class<*>)

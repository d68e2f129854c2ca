// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package finders

/** Finds Kotlin classes on a class loader. */
open class KotlinClassFinder(val classLoader: ClassLoader?)

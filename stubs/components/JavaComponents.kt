// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package components

/** The components Java class resolution uses. */
class JavaComponents(val storageManager: Any)

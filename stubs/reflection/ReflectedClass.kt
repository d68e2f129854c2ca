// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package reflection

/** kotlin-reflect's KClass implementation over a Java class. */
class ReflectedClass(val jClass: Class<*>)

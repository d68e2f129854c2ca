// Stand-in for an internal class of the Chartboost SDK (not served) that this code only casts to.
package support

open class StubProvider

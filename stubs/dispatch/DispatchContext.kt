// Stand-in for an internal class of the Chartboost SDK (not served): the context a presenter dispatches its work
// in. Only what this code names.
package dispatch

open class DispatchContext

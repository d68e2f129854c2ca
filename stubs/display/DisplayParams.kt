// Stand-in for an internal class of the Chartboost SDK (not served): the display parameters of an ad's view. Only
// what this code names.
package display

open class DisplayParams

// Stand-in for Material's private MaterialBackOrchestrator.Api34BackCallbackDelegate (not public): only
// the constructor this app's code calls.
package r7

open class e_2 : c_2()

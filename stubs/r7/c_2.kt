// Stand-in for Material's private MaterialBackOrchestrator.Api33BackCallbackDelegate (not public): only
// the constructor this app's code calls.
package r7

open class c_2

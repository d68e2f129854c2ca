// Stand-in for an outside library's state-update callback (not served): only the members this app's code calls.
package media

/** A state result to be delivered on a handler thread. */
fun interface StateUpdate {
    fun onResult()
}

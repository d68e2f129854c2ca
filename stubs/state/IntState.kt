// Stand-in for an outside int-valued state holder (origin not served): only the member this app's code
// uses.
package state

interface IntState {
    fun getIntValue(): Int
}

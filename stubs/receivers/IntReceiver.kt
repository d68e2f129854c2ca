// Stand-in for an outside int consumer (origin not served): only the member this app's code uses.
package receivers

fun interface IntReceiver {
    fun accept(value: Int)
}

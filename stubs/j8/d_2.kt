// Stand-in for firebase-encoders' ObjectEncoder (com.google.firebase.encoders.ObjectEncoder, not served):
// only the member this app's code calls.
package j8

fun interface d_2<T> {
    @Throws(java.io.IOException::class)
    fun encode(value: T, context: Any?)
}

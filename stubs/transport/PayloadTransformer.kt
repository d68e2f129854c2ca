// Stand-in for the Firebase data transport Transformer interface (not served): only the method this app's code
// implements.
package transport

interface PayloadTransformer {
    fun apply(t: Any?): Any
}

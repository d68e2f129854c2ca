// Stand-in for firebase-encoders-proto's fallback object encoder (obfuscated l8.a, not served): only
// what this app's code names.
package l8

fun interface a_2 {
    fun encode(value: Any?, context: Any?)
}

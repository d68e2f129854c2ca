// Stand-in for the Assertions helper of the ExoPlayer copy bundled in an ad SDK (obfuscated T6.c;
// not served): only the member this app's code calls.
package T6

object c_2 {
    /** checkArgument: throws IllegalArgumentException when the condition is false. */
    @JvmStatic
    fun e(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }
}

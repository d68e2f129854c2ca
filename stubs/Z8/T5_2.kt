// Stand-in for an obfuscated SDK math helper Z8.T5 (not served): only the member app.render.gl.RenderResource calls.
package Z8

object T5_2 {
    /** Linear interpolation between two color components a and b by fraction t. */
    @JvmStatic
    fun c(t: Float, a: Int, b: Int): Int = (a + t * (b - a)).toInt()
}

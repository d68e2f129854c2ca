// Stand-in for an obfuscated SDK math helper P2.f (not served): only the member app.render.gl.RenderResource calls.
package P2

object f_2 {
    /** Linear interpolation from a to b by fraction t. */
    @JvmStatic
    fun d(a: Float, b: Float, t: Float): Float = a + t * (b - a)
}

// Stand-in for an obfuscated SDK value parser interface la.g (not served; it reads one value from a JSON reader at
// a scale): only the member app.render.gl.RenderResource implements.
package la

interface g_2 {
    fun c(reader: O2.a_2, scale: Float): Any
}

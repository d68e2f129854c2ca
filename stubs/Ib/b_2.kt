// Stand-in for an obfuscated SDK size filter interface Ib.b (not served; it accepts or rejects one size): only the
// member app.render.gl.RenderResource implements.
package Ib

interface b_2 {
    fun b(size: la.b_2): Boolean
}

// Stand-in for an obfuscated SDK factory interface N2.D (not served; a pool's "make a new item" factory): only the
// member app.render.gl.RenderResource implements.
package N2

interface D_2 {
    fun a(): Any
}

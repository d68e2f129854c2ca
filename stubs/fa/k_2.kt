// Stand-in for an obfuscated SDK read-only property delegate interface fa.k (not served): only the member
// app.render.gl.RenderResource implements.
package fa

interface k_2 {
    fun getValue(thisRef: Any?, property: Mb.x_2): Any?
}

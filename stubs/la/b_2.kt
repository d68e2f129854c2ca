// Stand-in for an obfuscated SDK size class la.b (not served): only the two dimensions app.render.gl.RenderResource
// compares.
package la

open class b_2(@JvmField val b: Int, @JvmField val c: Int)

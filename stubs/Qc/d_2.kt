// Stand-in for an obfuscated SDK holder Qc.d (not served): only the value slots app.render.gl.RenderResource reads
// by index.
package Qc

open class d_2(@JvmField val b: Array<Any?>)

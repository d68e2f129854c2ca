// Stand-in for an obfuscated SDK gradient color value K2.c (not served): the stop positions and colors
// app.render.gl.RenderResource builds and reads.
package K2

open class c_2(@JvmField val a: FloatArray, @JvmField val b: IntArray)

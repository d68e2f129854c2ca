// Stand-in for an obfuscated SDK property descriptor Mb.x (not served): only the type app.render.gl.RenderResource
// names.
package Mb

open class x_2(@JvmField val name: String)

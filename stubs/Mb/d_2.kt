// Stand-in for an obfuscated SDK type descriptor Mb.d (not served): only the type one of
// app.render.gl.RenderResource's constructors takes.
package Mb

open class d_2

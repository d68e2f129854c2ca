// Stand-in for an obfuscated SDK ad object u4.a (not served): only the type one of app.render.gl.RenderResource's
// constructors takes.
package u4

open class a_2

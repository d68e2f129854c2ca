// Stand-in for egloo's EglContext wrapper (com.otaliastudios.opengl.internal.EglContext, internal to the served
// egloo library): only the member this app's code uses.
package qa

import android.opengl.EGLContext

data class b_2(@JvmField val a: EGLContext?)

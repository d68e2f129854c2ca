// Stand-in for egloo's EglDisplay wrapper (com.otaliastudios.opengl.internal.EglDisplay, internal to the served
// egloo library): only the member this app's code uses.
package qa

import android.opengl.EGLDisplay

data class c_2(@JvmField val a: EGLDisplay?)

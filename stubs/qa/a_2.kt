// Stand-in for egloo's EglConfig wrapper (com.otaliastudios.opengl.internal.EglConfig, internal to the served
// egloo library): only the member this app's code uses.
package qa

import android.opengl.EGLConfig

data class a_2(@JvmField val a: EGLConfig?)

// Stand-in for egloo's EglSurface wrapper (com.otaliastudios.opengl.internal.EglSurface, internal to the served
// egloo library): only the member this app's code uses.
package qa

import android.opengl.EGLSurface

data class e_2(@JvmField val a: EGLSurface?)

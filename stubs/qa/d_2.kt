// Stand-in for egloo's EGL constants (com.otaliastudios.opengl.internal egl.kt, internal to the served
// egloo library): only the members this app's code uses, with the same values as EGL14.
package qa

import android.opengl.EGL14

object d_2 {
    @JvmField val a: b_2 = b_2(EGL14.EGL_NO_CONTEXT)
    @JvmField val b: c_2 = c_2(EGL14.EGL_NO_DISPLAY)
    @JvmField val c: e_2 = e_2(EGL14.EGL_NO_SURFACE)
    @JvmField val e: Int = EGL14.EGL_NONE
    @JvmField val i: Int = EGL14.EGL_CONTEXT_CLIENT_VERSION
    @JvmField val j: Int = EGL14.EGL_OPENGL_ES2_BIT
    @JvmField val l: Int = EGL14.EGL_RED_SIZE
    @JvmField val m: Int = EGL14.EGL_GREEN_SIZE
    @JvmField val n: Int = EGL14.EGL_BLUE_SIZE
    @JvmField val o: Int = EGL14.EGL_ALPHA_SIZE
    @JvmField val p: Int = EGL14.EGL_SURFACE_TYPE
    @JvmField val q: Int = EGL14.EGL_WINDOW_BIT
    @JvmField val r: Int = EGL14.EGL_PBUFFER_BIT
    @JvmField val s: Int = EGL14.EGL_RENDERABLE_TYPE
}

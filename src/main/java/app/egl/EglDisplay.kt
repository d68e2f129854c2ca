/*
 * Wraps a nullable native EGLDisplay in a data class whose toString prints the wrapped handle.
 */
package app.egl

import android.opengl.EGLDisplay

data class EglDisplay(@JvmField val nativeDisplay: EGLDisplay?) {
    override fun toString(): String = "EglDisplay(native=$nativeDisplay)"
}

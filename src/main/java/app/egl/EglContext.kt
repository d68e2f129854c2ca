/*
 * Wraps a nullable native EGLContext in a data class whose toString prints the wrapped handle.
 */
package app.egl

import android.opengl.EGLContext

data class EglContext(@JvmField val nativeContext: EGLContext?) {
    override fun toString(): String = "EglContext(native=$nativeContext)"
}

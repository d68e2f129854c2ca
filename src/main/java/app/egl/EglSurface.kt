/*
 * Wraps a nullable native EGLSurface in a data class whose toString prints the wrapped handle.
 */
package app.egl

import android.opengl.EGLSurface

data class EglSurface(@JvmField val nativeSurface: EGLSurface?) {
    override fun toString(): String = "EglSurface(native=$nativeSurface)"
}

/*
 * Wraps a native EGLConfig in a data class whose toString prints the wrapped handle.
 */
package app.egl

import android.opengl.EGLConfig

data class EglConfig(@JvmField val nativeConfig: EGLConfig) {
    override fun toString(): String = "EglConfig(native=$nativeConfig)"
}

// Stand-in for an obfuscated GL helper oa.a (not served; the GL error check after a GL call): only the member
// app.render.gl.RenderResource calls. It throws when the last GL call left an error.
package oa

import android.opengl.GLES20

object a_2 {
    @JvmStatic
    fun b(operation: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("Error during $operation: glError 0x" + Integer.toHexString(error))
        }
    }
}

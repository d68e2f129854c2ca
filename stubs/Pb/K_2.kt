// Stand-in for an obfuscated SDK lambda class Pb.K (not served; a deferred step on an owner, chosen by kind): only
// what app.render.gl.RenderResource uses. Kind 24 sets the bound texture's filtering and wrapping: linear
// filtering, edges clamped.
package Pb

import android.opengl.GLES20

open class K_2(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 24) {
            // 36197 is GL_TEXTURE_EXTERNAL_OES, the target the texture is bound to.
            GLES20.glTexParameterf(36197, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(36197, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameteri(36197, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(36197, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        }
    }
}

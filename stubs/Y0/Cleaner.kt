// Stand-in for an obfuscated bitmap provider interface (obfuscated SDK internal whose R8-trimmed shape no served class has): only the members AndroidPlatformBridge uses.
package Y0

import android.graphics.Bitmap

interface Cleaner {
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun recycleBitmap(bitmap: Bitmap)
    fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap
}

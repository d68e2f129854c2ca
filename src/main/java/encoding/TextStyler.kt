/*
 * File helpers for font loading, plus a text colour setter. mapFontFile maps a content Uri into
 * memory read-only. createTempFontFile, copyResourceToFile and copyStreamToFile produce the
 * temporary font files that ImageBinding loads and then deletes, and closeQuietly releases streams
 * without raising errors.
 */
package encoding

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

abstract class TextStyler {
    companion object {
        @JvmStatic
        fun setTextColorRes(view: TextView, id: Int) {
            view.setTextColor(ContextCompat.getColor(view.context, id))
        }

        @JvmStatic
        fun mapFontFile(context: Context, uri: Uri): MappedByteBuffer? {
            val resolver: ContentResolver = context.getContentResolver()
            return try {
                // use closes the descriptor and the stream even on the early returns; a null
                // descriptor gives null, and so does an IOException.
                resolver.openFileDescriptor(uri, "r", null).use { descriptor ->
                    if (descriptor == null) return null
                    FileInputStream(descriptor.getFileDescriptor()).use { input ->
                        val channel: FileChannel = input.getChannel()
                        val size: Long = channel.size()
                        // Maps the whole file from offset 0; the mapping stays valid after the
                        // channel is closed.
                        return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir: File = context.getCacheDir() ?: return null
            // Names carry the process and thread ids, for example ".font1234-7-0", so threads do
            // not collide; suffixes 0 to 99 are tried, and null comes back if every one already
            // exists or fails.
            val prefix: String = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            var i: Int = 0
            while (i < 100) {
                val file: File = File(cacheDir, "$prefix$i")
                try {
                    if (file.createNewFile()) return file
                } catch (e: IOException) {
                }
                i++
            }
            return null
        }

        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            var `is`: InputStream? = null
            try {
                // If openRawResource throws, the exception propagates; the finally block still
                // runs, with a null stream.
                `is` = resources.openRawResource(id)
                return copyStreamToFile(`is`, file)
            } finally {
                closeQuietly(`is`)
            }
        }

        @JvmStatic
        fun copyStreamToFile(inputStream: InputStream, file: File): Boolean {
            // Disk writes are allowed for this thread during the copy, and the old policy is
            // restored in finally on every path.
            val policy: StrictMode.ThreadPolicy = StrictMode.allowThreadDiskWrites()
            var os: FileOutputStream? = null
            try {
                // false truncates, so an existing file is overwritten.
                os = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                var readLen: Int
                // Copies 1024-byte chunks until read returns -1; only IOException is turned into
                // false, and other exceptions propagate.
                while (inputStream.read(buffer).also { readLen = it } != -1) {
                    os.write(buffer, 0, readLen)
                }
                return true
            } catch (e: IOException) {
                Log.e(
                    "TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.message
                )
                return false
            } finally {
                closeQuietly(os)
                StrictMode.setThreadPolicy(policy)
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }
    }
}

/*
 * Saves a source video into app-private storage and records it in the Room database, reporting
 * progress through state. save shows the overlay by emitting true on messageVisible, builds a
 * timestamped target path and copies the source there with copySource. On a failed copy it clears
 * the message on the main thread and stops. Otherwise it inserts a VideoLocal row in a transaction
 * and then shows a message carrying the saved path.
 */
package app.lorvitro

import android.content.Context
import android.net.Uri
import androidx.room.withTransaction
import app.db.VideoInsertTask
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Shows the saving overlay, copies the source video into app storage, then records it in the database.
 */
class SaveFaceVideo(
    private val host: LorviTroRepository,
    private val sourceUri: String,
) {
    /**
     * 0 idle, 1 showing the saving overlay, 2 copying, 3 inserting, 4 done, 5 copy failed.
     */
    var state: Int = 0
    /**
     * Holds the target path while copying and inserting, and goes back to null after a failed copy
     * or once the row is stored.
     */
    var outputPath: String? = null

    suspend fun save() {
        val components = host.components
        state = 1
        // The saving overlay shows until a message action hides it.
        host.messageVisible.emit(true)

        // The target folder sits under filesDir and is created the first time it is needed.
        val root = components.context.filesDir.absolutePath + File.separator + "Meme Filter" + File.separator
        // The millisecond timestamp gives each save its own file name.
        val fileName = "face_draw_${System.currentTimeMillis()}.mp4"
        val dir = File(root)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val outPath = File(dir, fileName).absolutePath
        outputPath = outPath

        state = 2

        val success = copySource(components.context, outPath)
        // A failed copy writes no row and leaves state at 5.
        if (!success) {
            outputPath = null
            state = 5
            withContext(Dispatchers.Main) {
                ClearMessageAction(host).run()
            }
            return
        }

        val row = VideoLocal(0, outPath, System.currentTimeMillis())

        outputPath = outPath
        state = 3

        // The insert runs inside a Room transaction, so it commits or rolls back as one unit.
        components.database.withTransaction {
            val task = VideoInsertTask(components.database, row)
            task()
        }

        outputPath = null
        state = 4

        // The message action gets the saved path and runs on the main thread.
        withContext(Dispatchers.Main) {
            ShowMessageAction(host, outPath).run()
        }
    }

    // Copies the source file into outPath; returns false when it cannot be opened or copied.
    private fun copySource(context: Context, outPath: String): Boolean {
        val buffer = ByteArray(1024)
        var stream: InputStream
        try {
            val f = File(sourceUri)
            if (!f.exists()) {
                f.mkdirs()
            }
            val uri = Uri.fromFile(f)
            val cr = context.contentResolver ?: return false
            // A missing resolver or a null stream is reported as a failed copy.
            stream = cr.openInputStream(uri) ?: return false
        } catch (e: Exception) {
            return false
        }

        try {
            val out = FileOutputStream(outPath)
            // Copies in chunks of up to 1024 bytes until read returns 0 or -1.
            while (true) {
                val read = stream.read(buffer)
                if (read <= 0) break
                out.write(buffer, 0, read)
            }
            stream.close()
            out.close()
            return true
        } catch (t: Exception) {
            t.printStackTrace()
        }
        return false
    }
}

package library

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The user's saved videos ("My videos"): the .mp4 files the app saved under its files directory,
 * newest first.
 */
class LibraryViewModel(private val context: Context) : ViewModel() {

    private val _videos = MutableStateFlow<List<VideoLocal>>(emptyList())
    val videos: StateFlow<List<VideoLocal>> = _videos.asStateFlow()

    private val _loadState = MutableStateFlow(false)

    /** True while the list is being (re)loaded. */
    val loadState: StateFlow<Boolean> = _loadState.asStateFlow()

    init {
        loadVideos()
    }

    fun loadVideos() {
        viewModelScope.launch {
            _loadState.value = true
            _videos.value = withContext(Dispatchers.IO) { readSavedVideos() }
            _loadState.value = false
        }
    }

    private fun readSavedVideos(): List<VideoLocal> {
        val dir = File(context.filesDir, VIDEO_DIR)
        val files = dir.listFiles { file -> file.isFile && file.name.endsWith(".mp4") } ?: return emptyList()
        return files.sortedByDescending { it.lastModified() }
            .mapIndexed { index, file -> VideoLocal(index + 1, file.absolutePath, file.lastModified()) }
    }

    private companion object {
        /** Folder the recorder saves into, under the app's files directory. */
        const val VIDEO_DIR = "Meme Filter"
    }
}

package app.data.repository

import com.veltelix.pirates.team.app.android.data.model.Sound

/** Where the sounds a challenge can be recorded with come from. */
interface SoundRepository {
    /**
     * Synchronous: callers get the list directly, with no loading state.
     */
    fun getSounds(): List<Sound>
}

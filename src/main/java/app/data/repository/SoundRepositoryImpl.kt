package app.data.repository

import app.config.ConfigRepository
import com.veltelix.pirates.team.app.android.data.model.Sound

/** The sounds of the app's configuration (ConfigRepository). */
class SoundRepositoryImpl(private val configRepository: ConfigRepository) : SoundRepository {
    /**
     * Reads through on every call, and nothing is cached here.
     */
    override fun getSounds(): List<Sound> = configRepository.getSounds()
}

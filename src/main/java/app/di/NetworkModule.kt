package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin definitions for network clients. The app has none of its own: remote config and the audio
 * player that streams sounds are declared with the view models (ViewModelModule), and the ad SDKs
 * bring their own clients. Kept so the start-up module list stays storage, network, view models.
 */
object NetworkModule {
    @JvmField
    val module: Module = module { }
}

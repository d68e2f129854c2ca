package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import ui.media.AudioPlayerObserver

/**
 * Koin definitions for what reaches the network: the audio player that streams (and caches) the
 * challenge sounds.
 */
object NetworkModule {
    @JvmField
    val module: Module = module {
        single { AudioPlayerObserver(androidContext()) }
    }
}

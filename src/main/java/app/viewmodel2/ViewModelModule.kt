package app.viewmodel2

import android.os.Bundle
import app.adstate.AdViewModel
import app.config.ConfigRepository
import app.filter.FilterViewModel
import app.guideline.ColorRevealer
import guidelines.GuidelineViewModel
import com.veltelix.pirates.team.app.android.data.model.Category
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.Sound
import app.sound.CameraViewModel
import app.sound.FilterSoundArgs
import app.splash.SplashViewModel
import home.HomeViewModel
import library.LibraryViewModel
import mainscreen.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import prefs.PreferencesHolder
import preview.PreviewViewModel
import sound.SoundViewModel
import trending.ItemCategoryViewModel
import remoteconfig.RemoteConfig
import ui.media.AudioPlayerObserver
import ui.media.FaceDetectorHelper
import ui.media.ImageConverter

import viewmodel.AppViewModel

abstract class ViewModelModule {
    companion object {
        @JvmField
        val viewModelModule: Module = module {
            viewModel {
                AppViewModel()
            }
            // Screens' view models, resolved by `by viewModel()` / `activityViewModel()`.
            viewModel { MainViewModel() }
            viewModel { HomeViewModel(get(), unnamed.CachedVideoPlayer(androidContext())) }
            viewModel { SplashViewModel(get()) }
            viewModel { AdViewModel() }
            viewModel { LibraryViewModel(get()) }
            viewModel { ColorRevealer(get()) }
            viewModel { GuidelineViewModel() }
            // The camera screen passes its navigation arguments as the only parameter, either parsed
            // or as the arguments bundle.
            viewModel { params ->
                val args = when (val value = params.values.firstOrNull()) {
                    is Bundle -> FilterSoundArgs.fromBundle(value)
                    else -> value as FilterSoundArgs
                }
                CameraViewModel(args.filterId, args.soundId, get())
            }
            // The other screens pass the one value their view model is built from.
            viewModel { params -> FilterViewModel(params.get<Filter>(), get()) }
            viewModel { params -> ItemCategoryViewModel(params.get<Category>(), get()) }
            viewModel { params -> PreviewViewModel(params.get<String>(), get()) }
            viewModel { params -> SoundViewModel(params.getOrNull<Sound>(), get()) }
            // Objects injected with `by inject()` or looked up through the Koin scope.
            single { PreferencesHolder(androidContext()) }
            single { RemoteConfig() }
            single { ConfigRepository(androidContext(), get()) }
            factory { ImageConverter() }
            // The camera screen's sound player (released with the screen) and face detectors.
            factory { AudioPlayerObserver(androidContext()) }
            factory { FaceDetectorHelper() }
            factory { app.services.CameraHelper() }
        }

        /** The same module under the name the Koin start-up code reads. */
        @JvmStatic
        val module: Module
            get() = viewModelModule
    }
}

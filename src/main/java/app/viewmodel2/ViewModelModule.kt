package app.viewmodel2

import app.config.ConfigRepository
import app.sound.CameraViewModel
import app.sound.FilterSoundArgs
import home.HomeViewModel
import library.LibraryViewModel
import mainscreen.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import prefs.PreferencesHolder
import remoteconfig.RemoteConfig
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
            viewModel { HomeViewModel() }
            viewModel { LibraryViewModel(androidContext()) }
            // The camera screen passes its navigation arguments as the only parameter.
            viewModel { params ->
                val args: FilterSoundArgs = params.get()
                CameraViewModel(args.filterId, args.soundId, get())
            }
            // Objects injected with `by inject()` or looked up through the Koin scope.
            single { PreferencesHolder(androidContext()) }
            single { RemoteConfig() }
            single { ConfigRepository(androidContext(), get()) }
            factory { ImageConverter() }
        }

        /** The same module under the name the Koin start-up code reads. */
        @JvmStatic
        val module: Module
            get() = viewModelModule
    }
}

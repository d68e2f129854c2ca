package app.di

import android.content.Context
import android.content.SharedPreferences
import app.lorvitro.AppComponents
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin definitions for what the app keeps on the device: its default shared preferences and the
 * saved videos' database (AppComponents). The repositories and media helpers are declared with the
 * view models (ViewModelModule).
 */
object StorageModule {
    @JvmField
    val module: Module = module {
        // A single instance is shared by everything that injects SharedPreferences.
        single<SharedPreferences> {
            val context = androidContext()
            // This is the file name of the default shared preferences, so PreferenceManager
            // readers see the same values.
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }
        // The Room database of the saved videos and its DAO.
        single { AppComponents(androidContext()) }
    }
}

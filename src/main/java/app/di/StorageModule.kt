package app.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import ui.media.FaceDetectorHelper

/**
 * Koin definitions for what the app keeps on the device: its default shared preferences and the
 * face detector helper (its models are bundled with the app).
 */
object StorageModule {
    @JvmField
    val module: Module = module {
        single<SharedPreferences> {
            val context = androidContext()
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }
        single { FaceDetectorHelper() }
    }
}

/*
 * Sets up the process once at launch. It puts a fresh AppsFlyerConfig into the shared
 * AppConfigHolder and reads it straight back. It starts AppsFlyer tracking and ad-revenue
 * reporting only when that config has a key. It then starts Koin with the storage, network and
 * view-model modules, and it gives WorkManager its configuration when asked.
 */
package com.veltelix.pirates.team.app.android

import android.app.Application
import androidx.work.Configuration
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import config.AppsFlyerConfig
import encoding.AppConfigHolder
import app.di.NetworkModule
import app.di.StorageModule
import app.viewmodel2.ViewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import tracking.TrackingConsentListener

class MainApplication : Application(), Configuration.Provider {

    /** WorkManager starts on first use with its default configuration (daily notification). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate() {
        super.onCreate()

        AppConfigHolder.config = AppsFlyerConfig()
        val config = AppConfigHolder.config!!

        // With a null key no tracking SDK is set up at all, but Koin below still starts.
        config.appsFlyerKey?.let {
            val appsFlyer = AppsFlyerLib.getInstance()
            val isDebug = config.isDebug
            // init runs before start, and the consent listener gets the same debug flag that later
            // turns on SDK logging.
            appsFlyer.init(it, TrackingConsentListener(isDebug), this@MainApplication)
            appsFlyer.start(this@MainApplication)
            appsFlyer.setDebugLog(isDebug)

            AppsFlyerAdRevenue.initialize(
                AppsFlyerAdRevenue.Builder(this@MainApplication)
                    .build()
            )
        }

        startKoin {
            androidContext(this@MainApplication)
            modules(StorageModule.module, NetworkModule.module, ViewModelModule.viewModelModule)
        }

    }
}

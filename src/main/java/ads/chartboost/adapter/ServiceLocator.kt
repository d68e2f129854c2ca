/*
 * Gathers the SDK's shared services as Kotlin lazy properties, so nothing is built until a value
 * is first read, and in the default synchronized mode each initializer runs once. Some draw on
 * ServiceFactory's shared instances, the rest on a LocatorServiceFactory given this locator and a
 * variant number.
 */
package ads.chartboost.adapter

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler

/**
 * Holds the SDK's shared services, each created lazily on first use.
 */
class ServiceLocator(
    @JvmField val application: Application?,
    val context: Context
) {
    val sharedPreferencesLazy = lazy(LocatorServiceFactory(this, 5))

    val fileCacheLazy = lazy(LocatorServiceFactory(this, 7))

    val base64Lazy = lazy(ServiceFactory.SHARED_DEFAULTS)

    /** Async handler on the main looper. */
    val handlerLazy = lazy(ServiceFactory.MAIN_HANDLER)

    val consentLazy = lazy(LocatorServiceFactory(this, 8))

    val sdkConfigLazy = lazy(ServiceFactory.BASE64_WRAPPER)

    val identityLazy = lazy(LocatorServiceFactory(this, 4))

    val openMeasurementLazy = lazy(LocatorServiceFactory(this, 6))

    val schedulerLazy = lazy(LocatorServiceFactory(this, 9))

    val threadPoolLazy = lazy(LocatorServiceFactory(this, 3))

    val counterLazy = lazy(LocatorServiceFactory(this, 2))

    val storeLazy = lazy(LocatorServiceFactory(this, 1))

    val loggerLazy = lazy(LocatorServiceFactory(this, 0))

    /**
     * Both getters cast the lazy's value, so a factory that yields another type fails here with
     * ClassCastException.
     */
    val sharedPreferences: SharedPreferences get() = sharedPreferencesLazy.value as SharedPreferences
    val handler: Handler get() = handlerLazy.value as Handler
}

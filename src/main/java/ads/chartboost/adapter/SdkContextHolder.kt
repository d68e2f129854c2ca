package ads.chartboost.adapter

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the [context]; the other dependencies are accepted but not stored.
 */
class SdkContextHolder(
    @JvmField val context: Context,
    base64Wrapper: AdWebHost,
    identity: AppSetProvider,
    sdkConfiguration: AtomicReference<*>,
    openMeasurementManager: OmManager
)

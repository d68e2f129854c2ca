package ads.chartboost.adapter

import android.content.Context
import java.util.concurrent.ScheduledExecutorService

/**
 * SDK object graph: core [context], async [executor], the [sdkInitializer] and [identity].
 */
class SdkDependencies(
    val context: Context?,
    val executor: ScheduledExecutorService?,
    val sdkInitializer: SdkStarter,
    tokenGenerator: SdkContextHolder,
    val identity: AppSetProvider,
)

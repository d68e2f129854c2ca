/*
 * Starts a config fetch by collecting the app context, the SDK config state read at call time, a
 * config mapper and a result handler. It passes these with the main dispatcher to
 * Fetchers.fetchConfig and returns its result.
 */
package ads.chartboost.adapter

import android.content.Context
import fetch.Fetchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import mapping.ConfigMapper
import mapping.ResultHandlers

suspend fun configFetch(input: FetchScope): Any? {
    val context: Context
    val dispatcher: CoroutineDispatcher

    context = Logs.getAppContext()
    val core = SdkHolder.instance.dependencies.core()

    val sdkConfigState = core.sdkConfig.value
    val appConfigState = ConfigMapper.INSTANCE

    val resultCallback = ResultHandlers.CONFIG
    dispatcher = Dispatchers.Main

    return Fetchers.fetchConfig(
        input,
        context,
        sdkConfigState,
        appConfigState,
        resultCallback,
        dispatcher
    )
}

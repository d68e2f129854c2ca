/*
 * Starts a provider fetch by passing the app context, a provider mapper, a result handler and the
 * main dispatcher to Fetchers.fetchProvider, returning its result.
 */
package ads.chartboost.adapter

import android.content.Context
import fetch.Fetchers
import kotlinx.coroutines.Dispatchers
import mapping.ProviderMapper
import mapping.ResultHandlers

suspend fun providerFetch(input: FetchScope): Any? {
    val context: Context = Logs.getAppContext()
    val configState = ProviderMapper.INSTANCE
    val resultCallbackRef = ResultHandlers.PROVIDER
    val dispatcher = Dispatchers.Main

    return Fetchers.fetchProvider(input, context, configState, resultCallbackRef, dispatcher)
}

/*
 * Starts a settings fetch. It builds a new SettingsHandler from the app context and 0, then hands
 * it, a mapper and the main dispatcher to Fetchers.fetchSettings.
 */
package ads.chartboost.adapter

import android.content.Context
import fetch.Fetchers
import kotlinx.coroutines.Dispatchers
import mapping.SettingsHandler
import mapping.SettingsMapper

suspend fun settingsFetch(input: FetchScope): Any? {
    val context: Context = Logs.getAppContext()
    val resultCallback = SettingsMapper.INSTANCE
    val requestContainer = SettingsHandler(context, 0)
    val dispatcher = Dispatchers.Main

    return Fetchers.fetchSettings(input, context, resultCallback, requestContainer, dispatcher)
}

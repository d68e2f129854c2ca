/*
 * Reads the whole raw resource R.raw.assets as text, closing both stream and reader, and returns
 * null after logging when opening or reading throws.
 */
package ads.chartboost.adapter

import android.content.res.Resources
import com.veltelix.pirates.team.app.android.R
import logging.Logger

class RawResourceReader(val resources: Resources){
    fun readRawResource(): String? {
        return try {
            val stream = resources.openRawResource(R.raw.assets)
            stream.use { rawStream ->
                rawStream.bufferedReader().use {
                    it.readText()
                }
            }
        } catch (e:Exception){
            Logger.error("Raw resource file exception: ", ResourceLogTag.tag , e)
            return null
        }
    }
}

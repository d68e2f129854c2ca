// Stand-in for the Chartboost SDK's internal serial AsyncTask (obfuscated h1, not served): only the
// members this app's code calls. The stand-in has no work to do in the background.
package ads.chartboost.adapter

import android.os.AsyncTask

@Suppress("DEPRECATION")
open class h1_2 : AsyncTask<Any?, Any?, Any?>() {
    override fun doInBackground(vararg params: Any?): Any? = null
}

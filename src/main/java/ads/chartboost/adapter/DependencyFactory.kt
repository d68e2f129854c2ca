/*
 * Builds single dependencies from one untyped argument: a private variant number picks what invoke
 * creates, and the companion holds one shared instance for each variant from 0 to 13. Callers pass
 * the argument type that variant casts to, such as a Context, a ServiceLocator, a String, an
 * InputStream, a View or an AdContainer, and a wrong type throws ClassCastException. Results range
 * from helpers and views to parsed JSON, URLs and bitmaps, so the return type is nullable.
 */
package ads.chartboost.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import org.json.JSONObject
import java.io.InputStream
import java.net.URL
import kotlin.jvm.internal.Lambda

class DependencyFactory private constructor(
    // selects which object this factory builds
    private val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Variants 0 and 1 build the same AdFormat type, as do 5 and 6 for AdContext; the else branch
     * covers 13 and any other number.
     */
    override fun invoke(a: Any?): Any? {
        return when (variant) {
            0 -> AdFormat(a as Context)
            1 -> AdFormat(a as Context)
            2 -> {
                val locator = a as ServiceLocator
                val json: JSONObject

                // A missing key or a stored null both fall back to the string "{}", so an unset
                // config parses to an empty object.
                try {
                    // get config from shared preferences
                    val configRaw =
                        locator.sharedPreferences
                            .getString("config", "{}") ?: "{}"
                    // parse the config to json
                    json = JSONObject(configRaw)
                } catch (e: Exception) {
                    // Malformed stored config is logged and replaced by an empty JSONObject, so
                    // this branch returns a SessionHolder rather than throwing.
                    Log.e(LogTag.TAG, "Error reading config from shared preferences", e)
                    return SessionHolder(JSONObject())
                }
                SessionHolder(json)
            }

            3 -> {
                // A string without a known protocol throws MalformedURLException, which is not
                // caught here.
                URL(a as String)
            }

            4 -> {
                // Yields null when the stream cannot be decoded, and the nullable return type
                // passes that through.
                BitmapFactory.decodeStream(a as InputStream)
            }

            5 -> AdContext(a as Context)
            6 -> AdContext(a as Context)
            7 -> {
                // The cast only checks the argument type; SessionStore is built without it.
                a as AdContext
                SessionStore()
            }
            // Unlike variant 2, a malformed string throws JSONException to the caller.
            8 -> JSONObject(a as String)
            9 -> {
                // The cast only checks the argument type; the WebChromeClient is built without the
                // view.
                a as View
                WebChromeClient()
            }

            10 -> {
                val c = a as AdContainer
                // Copies nine of the container's fields into the listener in the order its
                // constructor takes them.
                ErrorListener(
                    c.mainExecutor,
                    c.viewFactory,
                    c.closeControl,
                    c.adUnit,
                    c.contextDeps,
                    c.mode,
                    c.presenter,
                    c.uiScheduler,
                    c.actionHandler,
                )
            }

            11 -> {
                val c = a as AdContainer
                CloseButton(
                    c.mainExecutor,
                    c.backgroundExecutor,
                    c.closeDeps,
                    c.actionHandler,
                )
            }

            12 -> {
                val c = a as AdContainer
                DefaultAdRenderer(
                    c.mainExecutor,
                    c.adUnitId,
                    c.backgroundExecutor,
                    c.actionHandler,
                    c.closeController,
                    c.webViewHolder,
                    c.webViewFactory,
                    c.uiScheduler,
                    c.errorReporter,
                )
            }

            else -> WebViewHolder(a as Context)
        }
    }

    /**
     * Each constant wraps one variant number; invoke branches on that number alone, not on the
     * constant's name.
     */
    companion object {
        val CONTEXT_FACTORY: DependencyFactory = DependencyFactory(0)
        val CONTEXT_FACTORY_ALT: DependencyFactory = DependencyFactory(1)
        val CONFIG_PARSER: DependencyFactory = DependencyFactory(2)
        val URL_FACTORY: DependencyFactory = DependencyFactory(3)
        val BITMAP_DECODER: DependencyFactory = DependencyFactory(4)
        val AD_CONTEXT_FACTORY: DependencyFactory = DependencyFactory(5)
        val AD_CONTEXT_FACTORY_ALT: DependencyFactory = DependencyFactory(6)
        val SESSION_FACTORY: DependencyFactory = DependencyFactory(7)
        val JSON_PARSER: DependencyFactory = DependencyFactory(8)
        val CHROME_CLIENT_FACTORY: DependencyFactory = DependencyFactory(9)
        val IMPRESSION_PRESENTER_FACTORY: DependencyFactory = DependencyFactory(10)
        val CLOSE_CONTROLLER_FACTORY: DependencyFactory = DependencyFactory(11)
        val RENDERER_FACTORY: DependencyFactory = DependencyFactory(12)
        val WEBVIEW_HOLDER_FACTORY: DependencyFactory = DependencyFactory(13)
    }
}

// Stand-ins for the Chartboost SDK's click handling (its click handler, URL redirect resolver and click request,
// not served): only the members this code uses. No network: a URL resolves to itself and a click goes nowhere.
package ads.chartboost.adapter

import kotlin.coroutines.Continuation

/** Logs how a click's redirect went. */
interface AdClickHandler {
    fun logSuccess(message: String)

    fun logFailure(message: String)
}

/** A redirect that failed after reaching lastUrl. */
open class BannerParserContract(@JvmField val lastUrl: String) : Exception()

/** A click on a resolved URL. */
open class ClickRequest(@JvmField val url: String, @JvmField val tag: Int)

/** The server's answer to a click. */
open class AdResponse

/** Follows a URL's redirects (the stand-in follows none). */
open class UrlResolver {
    fun resolve(maxRedirects: Int, url: String): Result<String> = Result.success(url)
}

/** The SDK's click handler. */
open class AdLoader2 {
    @JvmField
    val urlResolver = UrlResolver()

    /** Opens the click's URL; the stand-in opens nothing. */
    open fun proceed(request: ClickRequest, handler: AdClickHandler) {
    }

    companion object {
        /** Tries each way of opening a click in turn; the stand-in has none, so it finishes at once. */
        @JvmStatic
        fun loadAll(loader: AdLoader2, request: Any?, response: Any?, continuation: Continuation<*>): Any? = Unit
    }
}

package ads.chartboost.adapter

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that resolves redirects for [url], logs the outcome through [logger]
 * and continues with the resolved location.
 */
internal fun AdLoader2.redirectTask(
    url: String,
    logger: AdClickHandler,
    tag: Int
): suspend CoroutineScope.() -> Unit = {
    val result = urlResolver.resolve(10, url)
    val error = result.exceptionOrNull()
    if (error == null) {
        // Success and failure are only logged here; proceed runs in both cases with whichever
        // location is chosen below.
        logger.logSuccess("Redirection successful from $url to ${result.getOrNull()}")
    } else {
        logger.logFailure("Redirection failed for $url: $error")
    }
    // On failure, use the last location the redirect reached if known, else the original url.
    val location = result.getOrElse { if (it is BannerParserContract) it.lastUrl else url }
    proceed(ClickRequest(location, tag), logger)
}

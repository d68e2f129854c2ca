package ads.chartboost.adapter

/**
 * A URL together with its click preference.
 *
 * @property url the URL
 * @property clickPreference the click preference for [url]
 */
data class UrlArgs(val url: String, val clickPreference: ClickPreference)

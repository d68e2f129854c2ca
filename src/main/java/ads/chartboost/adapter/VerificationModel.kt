/*
 * Groups three strings: a url, a vendor and its params.
 */
package ads.chartboost.adapter

data class VerificationModel(val url: String, val vendor: String, val params: String)

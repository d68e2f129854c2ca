package ads.chartboost.adapter

/**
 * A network response: its status code and the raw body bytes.
 */
data class CBNetworkServerResponse(
    val statusCode: Int,
    val data: ByteArray
)

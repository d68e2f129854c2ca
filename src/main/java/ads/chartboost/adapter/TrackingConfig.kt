/*
 * Immutable holder of event-tracking settings, compared and copied by value as a data class.
 */
package ads.chartboost.adapter

data class TrackingConfig(
    val isEnabled: Boolean,
    val blackList: List<*>,
    val endpoint: String,
    val eventLimit: Int,
    val windowDuration: Int,
    val persistenceEnabled: Boolean,
    val persistenceMaxEvents: Int
)

// Stand-in for the Chartboost SDK's internal tracking event names for errors (obfuscated E4, not
// served): only the values this app's code uses.
package ads.chartboost.adapter

enum class E4_2 {
    PERSISTED_DATA_READING_ERROR,
    DECODING_ERROR,
}

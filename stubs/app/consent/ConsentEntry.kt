// Stand-in for the Chartboost SDK's privacy standard entry (com.chartboost.sdk.privacy.model.DataUseConsent,
// not served): only the members this code uses.
package app.consent

abstract class ConsentEntry {
    /** The privacy standard this entry is stored under (e.g. "coppa"). */
    var key: String = ""

    var entryValue: Any? = null

    abstract fun value(): Any

    /** The stored consent value. */
    fun consent(): Any? = entryValue
}

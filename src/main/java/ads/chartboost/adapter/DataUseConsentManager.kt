package ads.chartboost.adapter

import app.consent.ConsentEntry

/**
 * Reads the stored data-use consents.
 */
class DataUseConsentManager(
    val sdkSettings: DelegatingEventTracker,
    val consentStore: ConsentStore,
    nativeBridge: NativeBridge,
    val dataStore: ConsentStore,
    val logger: StateChangedListener
) {
    /**
     * While this is null, getActiveConsents returns null.
     */
    var consentFilter: ConsentFilter? = null

    /** The stored consent for [key], if any. */
    fun getConsent(key: String): ConsentEntry? =
        (consentStore.state.consents as HashMap<String, ConsentEntry>)[key]

    /**
     * Consents other than GDPR that the filter allows; without an allow-list only
     * `us_privacy`, `coppa` and `lgpd`. Null while no filter is set.
     */
    fun getActiveConsents(): MutableList<ConsentEntry>? = consentFilter?.let { filter ->
            val consents = dataStore.state.consents as HashMap<String, ConsentEntry>
            // gdpr is removed from a copy, so the stored map keeps it. This reads dataStore,
            // whereas getConsent reads consentStore.
            val active = HashMap(consents).also { it.remove("gdpr") }.values.toList()
            val allowed: MutableList<ConsentEntry> = mutableListOf()
            // A non-null but empty allow-list yields an empty list and does not fall back to the
            // three defaults. gdpr is excluded even if it is listed.
            val whitelist = filter.allowedNames as HashSet<String>?

            if (whitelist != null) {
                for (entry in active) {
                    if (whitelist.contains(entry.key)) {
                        allowed.add(entry)
                    }
                }
            } else {
                // Defaults are added in a fixed order: us_privacy, coppa, lgpd. Absent keys are
                // skipped.
                if (consents.containsKey("us_privacy")) {
                    allowed.add(consents["us_privacy"] as ConsentEntry)
                }

                if (consents.containsKey("coppa")) {
                    allowed.add(consents["coppa"] as ConsentEntry)
                }

                if (consents.containsKey("lgpd")) {
                    allowed.add(consents["lgpd"] as ConsentEntry)
                }
            }

            allowed
        }

    /** `"-1"` when no `gdpr` consent is stored, otherwise its value. */
    fun getGdprConsentValue(): String? {
        // "-1" only means the key is absent. A stored entry whose consent() is null returns null,
        // and a non-String value makes the cast throw.
        val gdpr = (consentStore.state.consents as HashMap<String, ConsentEntry>)["gdpr"] ?: return "-1"
        return gdpr.consent() as String?
    }

}

package contracts

/** Applies the outcome of the consent flow. */
interface ConsentApplier {
    /** Nothing was consented. */
    fun onConsentFailed()

    /** Every required consent was given; [refuseAll] is set when the user refused through the options. */
    fun onConsentFinished(refuseAll: Boolean)

    /** Only some purposes and vendors were consented. */
    fun onConsentPartial(totalPurposeConsent: Int, totalVendorConsent: Int)
}

package app.ads

/** Why an ad could not be shown. */
enum class AdErrorType {
    /**
     * The internet being unavailable at show time is kept apart from INTERNET_UNAVAILABLE.
     */
    INTERNET_UNAVAILABLE_AT_SHOW,
    NO_AD_FOUND,
    ASSET_MISSING,
    INTERNAL,
    INTERNET_UNAVAILABLE,
    INVALID_RESPONSE,
    NETWORK_FAILURE,
}

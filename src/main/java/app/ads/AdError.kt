/*
 * Holds an ad error's numeric code and text, and turns the code into an AdErrorType by looking up
 * the code's FormatCode index in AdErrorTypeMap.
 */
package app.ads

import codes.FormatCode

class AdError(
    val errorCode: Int,
    val errorDescription: String
) {

    fun toErrorType(): AdErrorType {
        // Mapped values 1 to 5 all collapse to INTERNAL; any value outside 1 to 9 reaches the else
        // branch and throws.
        return when (AdErrorTypeMap.mapping[FormatCode.toIndex(errorCode)]) {
            1, 2, 3, 4, 5 -> {
                AdErrorType.INTERNAL
            }
            6 -> {
                AdErrorType.INTERNET_UNAVAILABLE
            }
            7 -> {
                AdErrorType.NO_AD_FOUND
            }
            8 -> {
                AdErrorType.INVALID_RESPONSE
            }
            9 -> {
                AdErrorType.NETWORK_FAILURE
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}

// Stand-in for the Facebook SDK's Utility helpers under the obfuscated name G (this build's Utility has other names):
// only the members this app's code calls, each passing to the served com.facebook.internal.Utility.
package com.facebook.internal

object G_2 {
    // a null or empty text counts as ""
    @JvmStatic
    fun L(text: String?): String = Utility.coerceValueIfNullOrEmpty(text, "") ?: ""

    // SHA-256 of the text, as Facebook hashes view texts for codeless matching
    @JvmStatic
    fun e(text: String?): String? = Utility.sha256hash(text)
}

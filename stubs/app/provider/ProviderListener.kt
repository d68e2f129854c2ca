// Stand-in for an obfuscated provider listener (SDK internal, not served): only the member the app implements.
package app.provider

interface ProviderListener {
    fun onResult(provider: ProviderResult)
}

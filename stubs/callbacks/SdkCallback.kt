// Stand-in for the Vungle SDK's internal initialization callback (not served).
package callbacks

interface SdkCallback {
    fun onSuccess()
    fun onError(message: String)
}

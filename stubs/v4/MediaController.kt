// Stand-in for the Chartboost SDK's ad event callback (not served): only the members this code calls.
package v4

interface MediaController {
    fun play()

    fun stop()
}

// Stand-in for the myTarget SDK's internal mediation statistics task (not served): only the constructor this app's
// code calls; it sends no statistics.
package app.tasks

class NetworkStatTask(
    @JvmField val kind: Int,
    @JvmField val networkName: String?,
    @JvmField val ad: Any?,
    @JvmField val context: Any?
) : Runnable {
    override fun run() {
    }
}

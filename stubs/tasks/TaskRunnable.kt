// Stand-in for the myTarget SDK's internal task runnable (not served): only the constructor this app's code calls;
// it runs nothing, as the stand-in Open Measurement session records no impression.
package tasks

class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}

// Stand-in for an embedded ExoPlayer copy's internal event dispatcher (obfuscated, no public
// equivalent): only the members this app's code reads.
package app.tasks

class ExoPlayerImpl(val windowIndex: Int, val periodId: Any?)

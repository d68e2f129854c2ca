// Stand-in for an embedded ExoPlayer copy's internal media-source event listener (obfuscated, no
// public equivalent): only the member this app's code calls.
package app.tasks

interface NativeAdFragmentHolder {
    fun dispatch(windowIndex: Int, periodId: Any?, payload: EventPayload)
}

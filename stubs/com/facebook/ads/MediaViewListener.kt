// Stand-in for the Facebook Audience Network SDK's MediaViewListener (not served): only the
// callbacks this app's code implements.
package com.facebook.ads

interface MediaViewListener {
    fun onVolumeChange(mediaView: MediaView?, volume: Float)
    fun onPause(mediaView: MediaView?)
    fun onPlay(mediaView: MediaView?)
    fun onFullscreenBackground(mediaView: MediaView?)
    fun onFullscreenForeground(mediaView: MediaView?)
    fun onExitFullscreen(mediaView: MediaView?)
    fun onEnterFullscreen(mediaView: MediaView?)
    fun onComplete(mediaView: MediaView?)
}

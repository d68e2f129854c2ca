// Name used by the decompiled code for Media3's media period id: points at the served
// androidx.media3.exoplayer.source.MediaSource.MediaPeriodId.
package source

typealias MediaPeriodKey = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

// Points the app's obfuscated name for Media3's TrackOutput (Y0.H) at the served interface.
package Y0

typealias H_2 = androidx.media3.extractor.TrackOutput

// Name used by the decompiled code for Media3's track output: points at the served
// androidx.media3.extractor.TrackOutput.
package extractor

typealias TrackOutput = androidx.media3.extractor.TrackOutput

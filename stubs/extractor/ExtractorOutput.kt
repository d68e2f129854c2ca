// Name used by the decompiled code for Media3's extractor output: points at the served
// androidx.media3.extractor.ExtractorOutput.
package extractor

typealias ExtractorOutput = androidx.media3.extractor.ExtractorOutput

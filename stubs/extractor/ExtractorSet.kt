// Name used by the decompiled code for Media3's default extractors factory: points at the served
// androidx.media3.extractor.DefaultExtractorsFactory.
package extractor

typealias ExtractorSet = androidx.media3.extractor.DefaultExtractorsFactory

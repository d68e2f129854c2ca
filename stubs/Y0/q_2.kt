// Points the app's obfuscated name for Media3's ExtractorOutput (Y0.q) at the served interface.
package Y0

typealias q_2 = androidx.media3.extractor.ExtractorOutput

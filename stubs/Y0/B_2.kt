// Points the app's obfuscated copy of Media3's SeekMap (Y0.B) at the served interface.
package Y0

typealias B_2 = androidx.media3.extractor.SeekMap

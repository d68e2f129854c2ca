// Points the app's obfuscated name for Media3's TS track id generator (E1.I) at the served class.
package E1

typealias I_2 = androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator

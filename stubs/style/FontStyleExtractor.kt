// Stand-in for AndroidX core's internal style extractor of TypefaceCompatBaseImpl (not public, so not
// reachable on the class path): only the members this app's code calls.
package style

class FontStyleExtractor(val kind: Int)

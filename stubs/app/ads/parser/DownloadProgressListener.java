// Stand-in for Media3's internal download progress listener role (not public in the served Media3): this app's code
// only uses it as a marker type; its progress method is declared on the implementing class.
package app.ads.parser;

public interface DownloadProgressListener {
}

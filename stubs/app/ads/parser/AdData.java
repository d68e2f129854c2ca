// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code uses.
package app.ads.parser;

// told when an ad image finished loading or failed
public interface AdData {
    void onImageLoaded(Object value);

    void onImageError();
}

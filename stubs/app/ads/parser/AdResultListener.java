// Stand-in for the myTarget SDK's internal load result listener (not served): only the callback this app's code
// implements.
package app.ads.parser;

public interface AdResultListener {
    void onResult(LoadResult result, AdErrorCode errorCode);
}

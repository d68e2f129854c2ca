// Stand-in for the myTarget SDK's internal ad response (not served): only the type, as a load result.
package app.ads.parser;

public class AdResponse extends LoadResult {
}

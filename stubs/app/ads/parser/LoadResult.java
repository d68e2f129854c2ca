// Stand-in for the myTarget SDK's internal load result base type (not served): only the type.
package app.ads.parser;

public class LoadResult {
}

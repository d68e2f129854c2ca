// Stand-in for the myTarget SDK's internal banner view parameters (not served): only the type.
package app.ads.parser;

public class AdParams {
}

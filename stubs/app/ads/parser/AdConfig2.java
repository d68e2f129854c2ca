// Stand-in for the myTarget SDK's internal ad configuration (not served): only the type.
package app.ads.parser;

public class AdConfig2 {
}

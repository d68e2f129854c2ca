// Stand-in for the myTarget SDK's internal banner container (not served): only the type.
package app.ads.parser;

public class AdBannerContainer {
}

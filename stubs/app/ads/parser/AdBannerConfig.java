// Stand-in for the myTarget SDK's internal banner config (not served): only the statistics and viewability rules
// this app's code reads.
package app.ads.parser;

public class AdBannerConfig {
    public Object stats;
    public Object rules;
}

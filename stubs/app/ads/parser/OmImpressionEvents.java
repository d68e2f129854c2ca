// Stand-in for the myTarget SDK's internal Open Measurement impression events (not served): only the session this
// app's code checks.
package app.ads.parser;

public class OmImpressionEvents {
    public Object session;
    public int priority;
    public String fallbackDetails;
}

// Stand-in for an SDK-internal timing holder (not served): only the snapshot field this app's code sets.
package app.ads.parser;

public class TimingHolder {
    public Object snapshot;
}

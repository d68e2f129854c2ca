// Stand-in for the myTarget SDK's internal carousel key handler (not served): only the item listener this app's
// code reads.
package app.ads.parser;

public class RecyclerViewKeyHandler {
    public Object itemListener;
}

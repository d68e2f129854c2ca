// Stand-in for the myTarget SDK's internal ad request (not served): only the type, with its slot id.
package app.ads.parser;

public class AdRequest2 {
    public int slotId;

    // how many items the request holds; none by default
    public int count() { return 0; }
}

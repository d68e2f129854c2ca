// Stand-in for the myTarget SDK's internal ad request (not served): only the type, with its slot id.
package app.ads.parser;

public class AdRequest2 extends EventType {
    public int slotId;

    // how many items the request holds; none by default
    public int count() { return 0; }

    // a parsed section is a load result
    public AdRequest2() { super("load"); }

    // the mediation section, when the response had one instead of banners
    public mediation.MediationData mediation;
}

// Stand-in for the myTarget SDK's internal MRAID controller (not served): only the callback and dialog this app's
// code reads.
package app.ads.parser;

public class MraidController {
    public Object callback;
    public Object dialog;
}

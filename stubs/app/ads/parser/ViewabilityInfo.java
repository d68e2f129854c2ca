// Stand-in for the myTarget SDK's internal viewability info holder (not served): only the controller this app's
// code reads.
package app.ads.parser;

public class ViewabilityInfo {
    public Object controller;
}

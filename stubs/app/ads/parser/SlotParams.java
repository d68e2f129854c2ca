// Stand-in for the myTarget SDK's internal slot parameters (not served): only the type.
package app.ads.parser;

public class SlotParams {
}

// Stand-in for the myTarget SDK's internal shoppable banner (not served): only the type.
package app.ads.parser;

public class ShoppableBannerData extends ShoppableData {
}

// Stand-in for the myTarget SDK's internal shoppable banner base (not served): only the type.
package app.ads.parser;

public class ShoppableData extends BannerData {
}

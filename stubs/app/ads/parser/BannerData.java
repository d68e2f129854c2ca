// Stand-in for the myTarget SDK's internal base banner (not served): only the fields this app's code reads or sets.
package app.ads.parser;

import media.ImageResource;
import stats.TrackingStatistics;

public class BannerData {
    public String id = "";
    public String type = "";
    public Object verification;
    public boolean errorReportingEnabled = true;
    public boolean allowBackButton = true;
    public boolean allowClose = true;
    public float allowCloseDelay;
    public float duration;
    public int width;
    public int height;
    public ImageResource closeIcon;
    public ImageResource image;
    public final TrackingStatistics statistics = new TrackingStatistics();
    public String title;
    public String description;
    public String ctaText;
    public String trackingLink;
    public String ageRestrictions;
    public String advertisingLabel;
    public String category;
    public String subcategory;
    public String domain;
    public String navigationType;
    public float rating;
    public int votes;
    public String disclaimer;
    public String storeType;
    public Object clickArea;
}

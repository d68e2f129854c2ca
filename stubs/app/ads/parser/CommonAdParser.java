// Stand-in for the myTarget SDK's internal common banner parser (not served): only the members this app's code
// uses. parse reads the common banner fields, keeping a field's current value when the JSON lacks it.
package app.ads.parser;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import listener.AdLoadCallback;
import media.ImageResource;

public class CommonAdParser {
    public final AdConfig config;
    public final AdEnvironment environment;
    public final Context context;
    public final Object statisticsParser;

    public CommonAdParser(AdConfig config, AdEnvironment environment, Context context, int mode) {
        this.config = config;
        this.environment = environment;
        this.context = context;
        this.statisticsParser = new ShoppableAdsParser(config, environment, context);
    }

    public void parse(JSONObject json, BannerData data) {
        data.id = json.optString("bannerID", data.id);
        data.type = json.optString("type", data.type);
        data.title = json.optString("title", data.title);
        data.description = json.optString("description", data.description);
        data.ctaText = json.optString("ctaText", data.ctaText);
        data.trackingLink = json.optString("trackingLink", data.trackingLink);
        data.ageRestrictions = json.optString("ageRestrictions", data.ageRestrictions);
        data.advertisingLabel = json.optString("advertisingLabel", data.advertisingLabel);
        data.category = json.optString("category", data.category);
        data.subcategory = json.optString("subcategory", data.subcategory);
        data.domain = json.optString("domain", data.domain);
        data.navigationType = json.optString("navigationType", data.navigationType);
        data.disclaimer = json.optString("disclaimer", data.disclaimer);
        data.storeType = json.optString("storeType", data.storeType);
        data.rating = (float) json.optDouble("rating", data.rating);
        data.votes = json.optInt("votes", data.votes);
        data.duration = (float) json.optDouble("duration", data.duration);
        data.width = json.optInt("width", data.width);
        data.height = json.optInt("height", data.height);
        data.errorReportingEnabled = json.optBoolean("errorReportingEnabled", data.errorReportingEnabled);
        String imageLink = json.optString("imageLink");
        if (!TextUtils.isEmpty(imageLink)) {
            data.image = new ImageResource(imageLink);
        }
        ((ShoppableAdsParser) statisticsParser).parseStatistics(data.statistics, json, data.id, data.duration);
    }

    /** The banner's HTML source, or null when it has none. */
    public static String readSource(JSONObject json, AdLoadCallback callback) {
        String source = json.optString("source");
        return TextUtils.isEmpty(source) ? null : source;
    }

    /** Puts the MRAID script at the start of the page's head; null when the page has no head. */
    public static String injectMraid(String mraid, String source) {
        int head = source.indexOf("<head>");
        if (head < 0) {
            return null;
        }
        int at = head + "<head>".length();
        return source.substring(0, at) + "<script>" + mraid + "</script>" + source.substring(at);
    }
}

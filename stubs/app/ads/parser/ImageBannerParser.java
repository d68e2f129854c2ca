// Stand-in for the myTarget SDK's internal image parser (not served): only the members this app's code uses.
// An image needs a link; a missing one is reported (reports send nothing here) and gives null.
package app.ads.parser;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import media.ImageResource;

public class ImageBannerParser {
    public final AdConfig config;
    public final AdEnvironment environment;
    public final Context context;
    public boolean reportErrors = true;

    public ImageBannerParser(AdConfig config, AdEnvironment environment, Context context) {
        this.config = config;
        this.environment = environment;
        this.context = context;
    }

    public ImageResource parseImage(String bannerId, JSONObject json) {
        String link = json.optString("imageLink");
        if (TextUtils.isEmpty(link)) {
            reportMissingField("InterstitialAdImageBanner has no imageLink", bannerId);
            return null;
        }
        ImageResource image = new ImageResource(link);
        image.width = json.optInt("width");
        image.height = json.optInt("height");
        return image;
    }

    public void reportMissingField(String message, String bannerId) {
        if (!reportErrors) {
            return;
        }
        ErrorReport report = new ErrorReport("Required field");
        report.message = message;
        report.bannerId = bannerId;
        report.adFormat = environment != null ? environment.adFormat : null;
        report.slotId = config != null ? config.slotId : null;
        report.send(context);
    }
}

/*
 * Turns one banner JSON object into typed banner data. The "type" field picks the data class, and
 * the method returns null when required content is missing. Every branch first fills the shared
 * fields through parseBannerFields, which delegates to CommonAdParser and then replaces
 * reportErrors with the banner's errorReportingEnabled flag, so every later report for that banner
 * obeys it. A promo banner can carry cards or, when no card survives, a video parsed by a fresh
 * parser through parseVideo, plus an endcard parsed recursively through parseBanner. Set AdConfig
 * values take precedence over the JSON for several flags, and failures reach the callback as error
 * codes and the report helpers as field reports.
 */
package app.ads.parser;

import encoding.DebugLog;
import encoding.JsonValues;

import media.ImageResource;
import media.VideoFile;
import logging.LogHelper;
import stats.TrackingStatistics;
import listener.AdLoadCallback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds a mutable reportErrors flag that each parseBannerFields or parseVideo call overwrites.
 * After any parse, the flag reflects the banner parsed most recently through this instance.
 */
public final class AdBannerParser {

    public final AdConfig config;
    public final AdEnvironment environment;
    public final Context context;
    /**
     * Gates both reportMissingField and reportError. It starts true in the constructor, so reports
     * made before the common fields are parsed are not suppressed.
     */
    public boolean reportErrors;
    /**
     * Parses the fields common to every banner data type, including cards and companions. It is
     * always built with mode 0, whatever mode this parser receives.
     */
    public final CommonAdParser commonParser;

    /**
     * The mode argument affects only the statistics parser inside commonParser: any value other
     * than 1, including the 0 used for the nested video parser, sets its parseMode to 2.
     */
    public AdBannerParser(AdConfig config, AdEnvironment environment, Context context, int mode) {
        reportErrors = true;
        this.config = config;
        this.environment = environment;
        this.context = context;
        commonParser = new CommonAdParser(config, environment, context, 0);
        // mode 1 keeps the statistics parser's own mode
        if (mode != 1) {
            ((ShoppableAdsParser) commonParser.statisticsParser).parseMode = 2;
        }
    }

    /** Parses all banner types. */
    public BannerData parseBanner(JSONObject jsonObject, String entireMraid, AdLoadCallback callback) {
        // optString with an empty default makes a missing type fall through to the default branch,
        // which reports WRONG_BANNER_TYPE and returns null.
        switch (jsonObject.optString("type", "")) {
            case "html": {
                HtmlBannerData data = new HtmlBannerData();
                parseBannerFields(jsonObject, data);

                // The callback is passed along so that the source reader can report through it as
                // well.
                String source = CommonAdParser.readSource(jsonObject, callback);
                // An empty or absent source fails the banner. The callback code is sent every
                // time, while the field report goes out only when reportErrors, set just above, is
                // true.
                if (TextUtils.isEmpty(source)) {
                    callback.report(AdErrorCode.NO_SOURCE_IN_HTML);
                    reportMissingField("Banner with type 'html' has no source field", data.id);
                    return null;
                }

                // MRAID is injected only when a non-empty script is supplied and the injection
                // returns non-null, and only then is the type changed to "mraid". Otherwise the
                // banner keeps its plain source and type.
                if (!TextUtils.isEmpty(entireMraid)) {
                    String wrapped = CommonAdParser.injectMraid(entireMraid, source);
                    if (wrapped != null) {
                        data.type = "mraid";
                        source = wrapped;
                    }
                }

                // Wrapping runs after the MRAID step, so a banner with verification data gets the
                // wrapper around the already injected source.
                if (data.verification != null) {
                    source = MraidWrapper.wrap(source);
                }

                data.forceWebMediaPlayback = jsonObject.optBoolean("forceWebMediaPlayback");

                data.source = source;
                // optDouble returns the current value when the key is missing or not numeric, so
                // the default in the data object stands.
                data.timeToReward = (float) jsonObject.optDouble("timeToReward", data.timeToReward);
                return data;
            }
            case "banner":
            case "fullscreen": {
                // Both "banner" and "fullscreen" share this image path and produce
                // InterstitialBannerData.
                InterstitialBannerData data = new InterstitialBannerData();
                parseBannerFields(jsonObject, data);

                boolean success = true;

                ImageBannerParser imageParser = new ImageBannerParser(config, environment, context);
                // Copies the banner's reporting flag so that image errors follow the same rule as
                // this banner.
                imageParser.reportErrors = data.errorReportingEnabled;

                JSONArray portrait = jsonObject.optJSONArray("portrait");
                JSONArray landscape = jsonObject.optJSONArray("landscape");

                // Fails when both arrays are missing or empty. For example, portrait [] with no
                // landscape key reports NO_IMAGES_IN_INTERSTITIAL and returns null.
                if ((portrait == null || portrait.length() <= 0) && (landscape == null || landscape.length() <= 0)) {
                    callback.report(AdErrorCode.NO_IMAGES_IN_INTERSTITIAL);
                    imageParser.reportMissingField("No images in InterstitialAdImageBanner", data.id);
                    success = false;
                } else {
                    // Images are appended to the lists the data object already owns. Non-object
                    // entries, and entries for which parseImage returns null, are skipped without
                    // a report here.
                    ArrayList<ImageResource> portraitImages = data.portraitImages;
                    if (portrait != null) {
                        for (int i = 0, len = portrait.length(); i < len; i++) {
                            JSONObject json = portrait.optJSONObject(i);
                            if (json != null) {
                                ImageResource ir = imageParser.parseImage(data.id, json);
                                if (ir != null) {
                                    portraitImages.add(ir);
                                }
                            }
                        }
                    }

                    ArrayList<ImageResource> landscapeImages = data.landscapeImages;
                    if (landscape != null) {
                        for (int i = 0, len = landscape.length(); i < len; i++) {
                            JSONObject json = landscape.optJSONObject(i);
                            if (json != null) {
                                ImageResource ir = imageParser.parseImage(data.id, json);
                                if (ir != null) {
                                    landscapeImages.add(ir);
                                }
                            }
                        }
                    }
                    // At least one image from either orientation must survive. For example, two
                    // portrait entries that both fail parseImage and no landscape array give
                    // false, a report, and a null result.
                    success = !new ArrayList<>(landscapeImages).isEmpty() || !new ArrayList<>(portraitImages).isEmpty();
                    if (!success) {
                        callback.report(AdErrorCode.NO_IMAGES_IN_INTERSTITIAL);
                    }
                }

                // A failed interstitial returns null, so the caller gets no data object for it.
                return success ? data : null;
            }
            case "promo": {
                PromoBannerData data = new PromoBannerData();
                parseBannerFields(jsonObject, data);

                // styleSettings is optional. Each color passes its current value as the fallback,
                // so a key that is absent keeps the default from PromoStyle.
                JSONObject options = jsonObject.optJSONObject("styleSettings");
                if (options != null) {
                    PromoStyle style = data.styleSettings;
                    style.ctaButtonColor = JsonValues.optColor(options, "ctaButtonColor", style.ctaButtonColor);
                    style.ctaButtonTouchColor = JsonValues.optColor(options, "ctaButtonTouchColor", style.ctaButtonTouchColor);
                    style.ctaButtonTextColor = JsonValues.optColor(options, "ctaButtonTextColor", style.ctaButtonTextColor);
                    style.backgroundColor = JsonValues.optColor(options, "backgroundColor", style.backgroundColor);
                    style.textColor = JsonValues.optColor(options, "textColor", style.textColor);
                    // The fallback here is the textColor just parsed, so a missing titleTextColor
                    // follows the text color rather than its own earlier default.
                    style.titleTextColor = JsonValues.optColor(options, "titleTextColor", style.textColor);
                    style.domainTextColor = JsonValues.optColor(options, "domainTextColor", style.domainTextColor);
                    style.progressBarColor = JsonValues.optColor(options, "progressBarColor", style.progressBarColor);
                    style.barColor = JsonValues.optColor(options, "barColor", style.barColor);

                    // Alpha must lie in [0, 1]. For example, 1.5 or -0.2 leaves the previous value
                    // in place, while 0 and 1 are accepted.
                    float barOverlayAlpha = (float) options.optDouble("barOverlayAlpha", style.barOverlayAlpha);
                    if (0 <= barOverlayAlpha && barOverlayAlpha <= 1) {
                        style.barOverlayAlpha = barOverlayAlpha;
                    }
                    // optString yields an empty string for a missing key, so no store icon is
                    // created in that case.
                    String storeIcon = options.optString("storeIcon");
                    if (!TextUtils.isEmpty(storeIcon)) {
                        style.storeIcon = new ImageResource(storeIcon);
                    }
                }

                // A positive styleOverride in the config wins over the JSON. Zero or a negative
                // value falls back to "style" in the JSON, or to the existing default.
                data.style = config.styleOverride > 0 ? config.styleOverride : jsonObject.optInt("style", data.style);
                // A video's default of false is applied once the video is parsed, below.
                data.closeOnClick = jsonObject.optBoolean("closeOnClick", data.closeOnClick);
                // Only recorded here; this method does not use videoRequired to reject a promo
                // that lacks a video.
                data.videoRequired = jsonObject.optBoolean("videoRequired", data.videoRequired);

                JSONArray cards = jsonObject.optJSONArray("cards");
                ArrayList<PromoCardData> dataCards = data.cards;
                // The labeled block lets the RecyclerView check abandon card parsing without
                // returning, so the video, endcard and icon steps below still run.
                parseCards:
                if (cards != null) {
                    try {
                        // Class.forName tests at run time whether the RecyclerView class can be
                        // loaded. If it cannot, the list of cards stays empty, which makes the
                        // promo eligible for the video branch.
                        Class.forName(RecyclerView.class.getName());
                    } catch (Throwable th) {
                        DebugLog.log(null, "UiUtils: RecyclerView doesn't exist, add RecyclerView dependency to show cards");
                        break parseCards;
                    }
                    for (int i = 0, len = cards.length(); i < len; i++) {
                        JSONObject json = cards.optJSONObject(i);
                        if (json != null) {
                            // Each card starts as a copy of the promo's descriptive fields.
                            // commonParser.parse then overrides whatever the card JSON supplies,
                            // so absent keys inherit the promo's values.
                            PromoCardData promoCardData = new PromoCardData();

                            promoCardData.layout = CardLayout.DEFAULT;

                            promoCardData.id = data.id;
                            promoCardData.ageRestrictions = data.ageRestrictions;
                            promoCardData.advertisingLabel = data.advertisingLabel;
                            promoCardData.category = data.category;
                            promoCardData.subcategory = data.subcategory;
                            promoCardData.domain = data.domain;
                            promoCardData.ctaText = data.ctaText;
                            promoCardData.navigationType = data.navigationType;
                            promoCardData.layout = data.layout;
                            promoCardData.rating = data.rating;
                            promoCardData.votes = data.votes;
                            promoCardData.disclaimer = data.disclaimer;
                            promoCardData.storeType = data.storeType;
                            promoCardData.clickArea = data.clickArea;
                            promoCardData.layout = data.layout;

                            commonParser.parse(json, promoCardData);
                            // Only the card's own JSON is checked for a title key, because a title
                            // is not among the fields copied from the promo.
                            if (!json.has("title")) {
                                promoCardData.titleMissing = true;
                            }

                            //если в подкарточке нет трекинг ссылки - значит это не карточка
                            if (TextUtils.isEmpty(promoCardData.trackingLink)) {
                                // A card without a tracking link is reported and dropped, and the
                                // image check below is skipped for it.
                                reportMissingField("no tracking link in interstitialAdCard", data.id);
                                promoCardData = null;
                            }

                            // A card also needs an image. A kept card takes its id from "cardID"
                            // when present and otherwise keeps the promo's id.
                            if (promoCardData != null) {
                                if (promoCardData.image != null) {
                                    promoCardData.id = json.optString("cardID", promoCardData.id);
                                } else {
                                    reportMissingField("no image in interstitialAdCard", data.id);
                                    promoCardData = null;
                                }
                            }

                            if (promoCardData != null) {
                                dataCards.add(promoCardData);
                            }
                        }
                    }
                }

                // The video is considered only when no card was kept: for example, when cards are
                // absent, RecyclerView is missing, or every card was rejected.
                if (dataCards.isEmpty()) {
                    JSONObject video = jsonObject.optJSONObject("video");
                    if (video != null) {
                        VideoBannerData videoData = new VideoBannerData();
                        videoData.id = data.id;
                        videoData.errorReportingEnabled = data.errorReportingEnabled;

                        // A separate parser keeps the video's reportErrors changes away from this
                        // instance. Its mode of 0 sets parseMode 2 on its statistics parser.
                        AdBannerParser parser = new AdBannerParser(config, environment, context, 0);
                        if (parser.parseVideo(video, videoData)) {
                            // The promo's statistics are merged into the video's, together with
                            // its duration, only when the video already has statistics of its own.
                            if (!videoData.statistics.isEmpty()) {
                                videoData.statistics.merge(data.statistics, videoData.duration);
                            }
                            data.videoBanner = videoData;
                            data.closeOnClick = jsonObject.optBoolean("closeOnClick", false);
                            // The close flag and delay of an autoplay video replace the promo's. A
                            // video without autoplay leaves the promo's close settings as parsed.
                            if (videoData.autoplay) {
                                data.allowClose = videoData.allowClose;
                                data.allowCloseDelay = videoData.allowCloseDelay;
                            }
                        }

                        // The endcard is read inside the video block even when parseVideo failed.
                        // It goes back through parseBanner with the same MRAID script and
                        // callback, so it can be of any supported type, and a failed endcard
                        // leaves data.endcard null.
                        JSONObject endcard = jsonObject.optJSONObject("endcard");
                        if (endcard != null) {
                            BannerData endcardData = parseBanner(endcard, entireMraid, callback);
                            if (endcardData != null) {
                                // An endcard with an empty id takes the promo's id, so its reports
                                // and tracking carry a banner id.
                                if (endcardData.id.length() == 0) {
                                    endcardData.id = data.id;
                                }
                            }
                            data.endcard = endcardData;
                        }
                    }
                }

                // The click link is read only when an icon link is present, so a click link on its
                // own is ignored.
                String iconLink = jsonObject.optString("adIconLink");
                if (!TextUtils.isEmpty(iconLink)) {
                    data.adIcon = new ImageResource(iconLink);
                    data.adIconClickLink = jsonObject.optString("adIconClickLink");
                }

                return data;
            }
            default:
                // Unknown types, and the empty string from a missing type, end up here.
                callback.report(AdErrorCode.WRONG_BANNER_TYPE);
                return null;
        }
    }

    /**
     * Sends a "Required field" report carrying the message, ad format and banner id. It does
     * nothing while reportErrors is false, and it uses the fallback slot id when the config has no
     * slot id.
     */
    public void reportMissingField(String message, String id) {
        if (!reportErrors) {
            return;
        }
        AdConfig config = this.config;
        String slotId = config.slotId;
        ErrorReport errorReport = new ErrorReport("Required field");
        errorReport.message = message;
        errorReport.adFormat = environment.adFormat;
        errorReport.bannerId = id;

        if (slotId == null) {
            slotId = config.fallbackSlotId;
        }

        errorReport.slotId = slotId;
        errorReport.send(context);
    }

    /**
     * Works like reportMissingField but takes the report type from the caller; this class passes
     * "Bad value" or "Required field".
     */
    public void reportError(String type, String errorMessage, String id) {
        if (!reportErrors) {
            return;
        }
        AdConfig config = this.config;
        String slotId = config.slotId;

        ErrorReport errorReport = new ErrorReport(type);
        errorReport.message = errorMessage;
        errorReport.adFormat = environment.adFormat;
        errorReport.bannerId = id;

        if (slotId == null) {
            slotId = config.fallbackSlotId;
        }

        errorReport.slotId = slotId;
        errorReport.send(context);
    }

    /**
     * Must run before a branch reports anything about its banner, because it sets reportErrors
     * from the parsed errorReportingEnabled.
     */
    public void parseBannerFields(JSONObject json, BannerData data) {
        commonParser.parse(json, data);
        reportErrors = data.errorReportingEnabled;

        Boolean allowBackButton = config.allowBackButton;
        // A non-null allowBackButton in the config overrides the JSON. Only when it is null is the
        // JSON value, or the existing default, used.
        data.allowBackButton = allowBackButton != null ? allowBackButton : json.optBoolean("allowBackButton", data.allowBackButton);
        data.allowCloseDelay = (float) json.optDouble("allowCloseDelay", data.allowCloseDelay);
        // optString gives an empty string for a missing key, so no close icon object is made in
        // that case.
        String closeIcon = json.optString("close_icon_hd");
        if (!TextUtils.isEmpty(closeIcon)) {
            data.closeIcon = new ImageResource(closeIcon);
        }
    }

    /**
     * Fills a VideoBannerData and returns true when the video can be used. The data object is
     * mutated even on paths that return false, so callers must check the result, as the promo
     * branch does, before attaching it.
     */
    public boolean parseVideo(JSONObject json, VideoBannerData data) {
        commonParser.parse(json, data);
        reportErrors = data.errorReportingEnabled;

        // A banner of type "statistics" only has its points checked. It skips the duration and
        // mediafile requirements and returns true.
        if ("statistics".equals(data.type)) {
            parseVideoPoints(json, data);
            return true;
        }

        float duration = data.duration;
        // The duration comes from common parsing and must be positive. For example, 0 is reported
        // as a bad value and the method returns false before anything else is read.
        if (duration <= 0) {
            reportError("Bad value", "wrong videoBanner duration " + duration, data.id);
            return false;
        }

        // The close text defaults to the literal "Close", while the replay and close-delay texts
        // keep the defaults already in the data object.
        data.closeActionText = json.optString("closeActionText", "Close");
        data.replayActionText = json.optString("replayActionText", data.replayActionText);
        data.closeDelayActionText = json.optString("closeDelayActionText", data.closeDelayActionText);

        AdConfig config = this.config;

        Boolean playerAutomute = config.automute;
        // A non-null config value overrides the JSON for automute; the same rule applies to
        // autoplay, allowClose, hasPause and allowReplay below.
        data.automute = playerAutomute != null ? playerAutomute : json.optBoolean("automute", data.automute);
        data.showPlayerControls = json.optBoolean("showPlayerControls", data.showPlayerControls);
        Boolean autoplay = config.autoplay;
        data.autoplay = autoplay != null ? autoplay : json.optBoolean("autoplay", data.autoplay);
        data.hasCtaButton = json.optBoolean("hasCtaButton", data.hasCtaButton);

        parseVideoPoints(json, data);

        Boolean allowClose = config.allowClose;
        data.allowClose = allowClose != null ? allowClose : json.optBoolean("allowClose", data.allowClose);
        Boolean hasPause = config.hasPause;
        data.hasPause = hasPause != null ? hasPause : json.optBoolean("hasPause", data.hasPause);
        Boolean allowReplay = config.allowReplay;
        data.allowReplay = allowReplay != null ? allowReplay : json.optBoolean("allowReplay", data.allowReplay);

        // A negative config delay means it is unset. For example, a config value of -1 with 3 in
        // the JSON gives 3, while a config value of 0 gives 0 whatever the JSON holds.
        float allowCloseDelay1 = config.allowCloseDelay >= 0 ? config.allowCloseDelay : (float) json.optDouble("allowCloseDelay", data.allowCloseDelay);
        data.allowCloseDelay = allowCloseDelay1;

        //<Shoppable>
        JSONObject shoppableJson = json.optJSONObject("shoppable");
        // The labeled block lets a decoding failure leave the shoppable section while the rest of
        // the video parsing continues.
        shoppable:
        if (shoppableJson != null) {
            String shoppableSource = shoppableJson.optString("src");
            // A missing or empty src is only logged, with no report, and the rest of the shoppable
            // section is skipped.
            if (TextUtils.isEmpty(shoppableSource)) {
                DebugLog.log(null, "CommonVideoParser: encoded shoppable source is empty or null");
            } else {
                try {
                    // Base64.decode throws IllegalArgumentException on malformed input. The catch
                    // reports a bad value and leaves the shoppable section.
                    byte[] bytes = Base64.decode(shoppableSource, Base64.DEFAULT);
                    new String(bytes);
                } catch (Throwable th) {
                    DebugLog.log(null, "CommonVideoParser: shoppable source parsing is ended with exception - " + th);
                    reportError("Bad value", "Shoppable banner has invalid or empty source", data.id);
                    break shoppable;
                }

                int shoppableInteractionTimeout;
                // A missing timeout becomes 2 and is reported. A present but negative value is
                // likewise replaced by 2 and reported, so -5 ends up as 2.
                if (shoppableJson.has("interactionTimeout")) {
                    shoppableInteractionTimeout = shoppableJson.optInt("interactionTimeout");
                } else {
                    shoppableInteractionTimeout = 2;
                    reportError("Bad value", "Shoppable banner hasn't interactionTimeout", data.id);
                }

                if (shoppableInteractionTimeout < 0) {
                    shoppableInteractionTimeout = 2;
                    reportError("Bad value", "Shoppable banner has invalid interactionTimeout", data.id);
                }
                Math.min(shoppableInteractionTimeout, data.duration);

                ShoppableData shoppableBannerData = new ShoppableBannerData();
                shoppableBannerData.type = "shoppable";
                commonParser.parse(shoppableJson, shoppableBannerData);
            }
        }
        //</Shoppable>

        //<ShoppableAds>
        JSONObject shoppableAdsData = json.optJSONObject("shoppableAdsData");
        // The shoppableAdsData section needs a non-empty "items" array of valid items. Failures
        // are written to the debug log, not sent through reportError.
        if (shoppableAdsData != null) {
            String videoId = data.id;
            TrackingStatistics bannerStats = new TrackingStatistics();
            ShoppableAdsParser shoppableAdsParser = new ShoppableAdsParser(config, environment, context);
            boolean hasStatistics = shoppableAdsData.has("statistics");
            // Banner-level statistics are parsed only when the key exists. The same flag later
            // decides whether the check for a missing show statistic runs.
            if (hasStatistics) {
                shoppableAdsParser.parseStatistics(bannerStats, shoppableAdsData, videoId, -1f);
            }

            JSONArray offersJson = shoppableAdsData.optJSONArray("items");
            String error = null;
            if (offersJson == null) {
                error = "ShoppableAdsDataParser: can't parse – ShoppableAdItems'";
                DebugLog.log(null, error);
            } else {
                int offersSize = offersJson.length();
                if (offersSize == 0) {
                    error = "ShoppableAdsDataParser: can't parse – shoppableAdItems size is 0";
                    DebugLog.log(null, error);
                } else {
                    ArrayList<ShoppableAdItem> shoppableAdItemArrayList = new ArrayList<>();
                    // The labeled block lets the first rejected item object stop the loop and skip
                    // the final summary check.
                    parseItems:
                    {
                        for (int viewIndex = 0; viewIndex < offersSize; viewIndex++) {
                            ShoppableAdItem shoppableAdsItem = null;
                            JSONObject shoppableItemJson = offersJson.optJSONObject(viewIndex);
                            // An entry that is not an object is logged and the loop continues,
                            // unlike an invalid object, which stops it.
                            if (shoppableItemJson == null) {
                                error = "ShoppableAdsDataParser: can't parse – hasn't shoppableItemJson";
                                DebugLog.log(null, error);
                            } else {
                                try {
                                    // The checks run in order: url, id, picture, text, and the
                                    // first empty one decides the logged message. getString throws
                                    // JSONException for a missing key; the catch below logs it,
                                    // and the item stays null.
                                    if (TextUtils.isEmpty(shoppableItemJson.getString("url"))) {
                                        error = "ShoppableAdsDataParser: can't parse ShoppableAdsItem – hasn't url";
                                        DebugLog.log(null, error);
                                    } else if (TextUtils.isEmpty(shoppableItemJson.getString("id"))) {
                                        error = "ShoppableAdsDataParser: can't parse ShoppableAdsItem – hasn't id";
                                        DebugLog.log(null, error);
                                    } else if (TextUtils.isEmpty(shoppableItemJson.getString("picture"))) {
                                        error = "ShoppableAdsDataParser: can't parse ShoppableAdsItem – hasn't picture";
                                        DebugLog.log(null, error);
                                    } else if (TextUtils.isEmpty(shoppableItemJson.getString("text"))) {
                                        error = "ShoppableAdsDataParser: can't parse ShoppableAdsItem – hasn't text";
                                        DebugLog.log(null, error);
                                    } else {
                                        // Each optional key is read only when present, so leaving
                                        // it out does not throw.
                                        if (shoppableItemJson.has("oldPrice")) {
                                            shoppableItemJson.getString("oldPrice");
                                        }
                                        if (shoppableItemJson.has("price")) {
                                            shoppableItemJson.getString("price");
                                        }
                                        if (shoppableItemJson.has("deeplink")) {
                                            shoppableItemJson.getString("deeplink");
                                        }
                                        if (shoppableItemJson.has("deeplink_fallback_url")) {
                                            shoppableItemJson.getString("deeplink_fallback_url");
                                        }

                                        shoppableAdsParser.parseStatistics(new TrackingStatistics(), shoppableItemJson, videoId, -1f);
                                        shoppableAdsItem = new ShoppableAdItem(2);
                                    }
                                } catch (Throwable th) {
                                    LogHelper.logWithCause(th,
                                            new StringBuilder("ShoppableAdsDataParser: can't parse ShoppableAdsItem – "),
                                            null);
                                }
                                // Any rejected object ends item parsing at once, so later items
                                // are never examined.
                                if (shoppableAdsItem == null) {
                                    error = "ShoppableAdsDataParser: can't parse shoppableAdsItem";
                                    DebugLog.log(null, error);
                                    break parseItems;
                                }
                                shoppableAdItemArrayList.add(shoppableAdsItem);
                            }
                        }
                        // This is reached only when the loop finishes without a break. With items
                        // present and statistics given, the debug log notes when neither
                        // "shoppableAdsItemShow" nor "show" has entries; when every entry was a
                        // non-object, the list is empty and that is logged instead.
                        if (shoppableAdItemArrayList.size() != 0) {
                            if (hasStatistics && bannerStats.getStats("shoppableAdsItemShow").size() == 0 && bannerStats.getStats("show").size() == 0) {
                                DebugLog.log(null, "ShoppableAdsDataParser: hasn't show stat'");
                            }
                        } else {
                            error = "ShoppableAdsDataParser: can't parse – no one valid shoppableAdItem";
                            DebugLog.log(null, error);
                        }
                    }
                }
            }
        }
        //</ShoppableAds>


        JSONArray companions = json.optJSONArray("companionAds");
        // Companion entries that are not objects are skipped. Each object is parsed by the common
        // parser with its type preset to "companion".
        if (companions != null) {
            for (int i = 0, len = companions.length(); i < len; i++) {
                JSONObject cmpJson = companions.optJSONObject(i);
                if (cmpJson != null) {
                    String id = data.id;

                    CompanionBannerData cad = new CompanionBannerData();
                    cad.type = "companion";
                    commonParser.parse(cmpJson, cad);

                    // A zero width or height rejects the companion with a report. For example,
                    // width 300 with height 0 is not added.
                    if (cad.width == 0 || cad.height == 0) {
                        reportError("Required field", "Unable to add companion banner with width " + cad.width + " and height " + cad.height, id);
                        cad = null;
                    }

                    if (cad != null) {
                        int assetWidth = cmpJson.optInt("assetWidth");
                        int assetHeight = cmpJson.optInt("assetHeight");
                        int expandedWidth = cmpJson.optInt("expandedWidth");
                        int expandedHeight = cmpJson.optInt("expandedHeight");

                        cad.staticResource = cmpJson.optString("staticResource");
                        cmpJson.optString("iframeResource");
                        cad.htmlResource = cmpJson.optString("htmlResource");
                        String apiFramework = cmpJson.optString("apiFramework");
                        String adSlotID = cmpJson.optString("adSlotID");
                        String required = cmpJson.optString("required");
                        // An empty "required" attribute is accepted, as are "all", "any" and
                        // "none". Any other value is reported, but the companion is still added.
                        if (!TextUtils.isEmpty(required)) {
                            switch (required) {
                                case "all":
                                case "any":
                                case "none":
                                    break;
                                default:
                                    reportError("Bad value", "Wrong companion required attribute:" + required, id);
                                    break;
                            }
                        }
                    }

                    if (cad != null) {
                        data.companionBanners.add(cad);
                    }
                }
            }
        }

        // The preview is created only when a link is present. Its width and height become 0 when
        // their keys are missing.
        String previewLink = json.optString("previewLink");
        if (!TextUtils.isEmpty(previewLink)) {
            int w = json.optInt("previewWidth");
            int h = json.optInt("previewHeight");

            ImageResource ir = new ImageResource(previewLink);
            ir.width = w;
            ir.height = h;

            data.preview = ir;
        }

        JSONArray mediafiles = json.optJSONArray("mediafiles");
        // A missing or empty mediafiles array is logged, reported as a missing field, and makes
        // the whole video fail.
        if (mediafiles == null || mediafiles.length() == 0) {
            DebugLog.log(null, "CommonVideoParser: Mediafiles array is empty");
            reportError("Required field", "unable to find mediaFiles in MediaBanner", data.id);
            return false;
        }

        ArrayList<VideoFile> mediafilesList = new ArrayList<>();
        for (int i = 0, len = mediafiles.length(); i < len; i++) {
            JSONObject mjson = mediafiles.optJSONObject(i);
            if (mjson != null) {
                String id = data.id;

                String fileSrc = mjson.optString("src");
                int width = mjson.optInt("width");
                int height = mjson.optInt("height");

                VideoFile videoFile;
                // A mediafile is rejected with a report when its src is empty or its width or
                // height is not positive. For example, src set with width 0 is reported and
                // skipped.
                if (TextUtils.isEmpty(fileSrc) || width <= 0 || height <= 0) {
                    String errorMessage = "bad mediafile object, src = " + fileSrc + ", width = " + width + ", height = " + height;
                    reportError("Bad value", errorMessage, id);
                    videoFile = null;
                } else {
                    videoFile = new VideoFile(fileSrc, width, height);
                    int bitrate = mjson.optInt("bitrate");

                    // A playlist ending in .m3u8 is kept only when HlsSupport.available is true.
                    // Otherwise it is dropped with a debug log and no report.
                    if (fileSrc.endsWith(".m3u8")) {
                        if (!HlsSupport.available) {
                            DebugLog.log(null, "CommonVideoParser: HLS Video does not supported, add 'androidx.media3:media3-exoplayer-hls' dependency to play HLS video ");
                            videoFile = null;
                        }
                    }
                }

                if (videoFile != null) {
                    mediafilesList.add(videoFile);
                }
            }
        }

        // The video fails when no mediafile survived, or when chooseBest, given the environment's
        // videoQuality, returns null.
        if (mediafilesList.size() > 0) {
            VideoFile videoFile = VideoFile.chooseBest(environment.videoQuality, mediafilesList);
            if (videoFile != null) {
                data.videoFile = videoFile;
            } else {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Checks the JSON's point and pointP only when the matching config value is negative. A
     * negative JSON value is reported as a bad value, and neither field of data is changed here.
     * For example, config.point -1 with a JSON point of -2 gives one report.
     */
    public void parseVideoPoints(JSONObject json, VideoBannerData data) {
        AdConfig config = this.config;
        if (config.point < 0) {
            if (json.has("point")) {
                float point = (float) json.optDouble("point");
                if (point < 0) {
                    reportError("Bad value", "Wrong value " + point + " for point", data.id);
                }
            }
        }

        if (config.pointP < 0) {
            if (json.has("pointP")) {
                float pointP = (float) json.optDouble("pointP");
                if (pointP < 0) {
                    reportError("Bad value", "Wrong value " + pointP + " for pointP", data.id);
                }
            }
        }
    }

}

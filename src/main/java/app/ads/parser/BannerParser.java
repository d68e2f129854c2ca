/*
 * Turns an ad server response into an ItemCache, adding at most one banner to it, or into a
 * mediation result. parseSingle parses a ready JSON object directly. parseList first builds JSON
 * from the raw result, then looks up the slot under env.bannerKey. If that slot is missing it
 * falls back to mediation; otherwise it parses the first entry of the slot's banners array. Every
 * failure path reports an AdErrorCode through the callback and returns null. Each parsed banner's
 * id is also put into the static ItemCache.sharedCache.
 */
package app.ads.parser;

import encoding.BaseParser;

import app.bridge.AdLoadCallback;

import loaders.NativeAdLoader;

import mediation.MediationData;

import android.content.Context;
import android.util.LruCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BannerParser extends BaseParser implements BannerParserContract {

    @Override
    public EventType parseSingle(JSONObject json, AdConfig config, AdEnvironment env,
                            AdLoadCallback callback, Context context) {
        ItemCache itemCache = new ItemCache();
        DataCollectionArbiter arbiter = new DataCollectionArbiter(config, env, context, 1);

        NativeAdData banner = new NativeAdData();
        arbiter.parseInto(json, banner, callback);
        itemCache.items.add(banner);
        // The banner id is stored as both key and value in the cache shared by all ItemCache
        // instances.
        ItemCache.sharedCache.put(banner.id, banner.id);
        return itemCache;
    }

    @Override
    public EventType parseList(String result, AdConfig config, EventType root, AdEnvironment env,
                            SlotParams slotParams, ExtraParams extraParams, ArrayList trackers,
                            AdLoadCallback callback, Context context) {
        // An existing root is reused, so the new banner is appended to its items; a null root gets
        // a fresh ItemCache below.
        ItemCache itemCache = (ItemCache) root;
        JSONObject internal = BaseParser.buildJson(result, slotParams, extraParams, trackers, callback);

        // A null from buildJson is reported as an invalid response before any slot lookup happens.
        if (internal == null) {
            callback.setCallback(AdErrorCode.INVALID_RESPONSE);
            return null;
        }

        if (itemCache == null) {
            itemCache = new ItemCache();
        }

        JSONObject slotData = internal.optJSONObject(env.bannerKey);

        if (slotData == null) {
            // Mediation is tried only when it is enabled and a mediation object is present; a null
            // MediationData from the loader falls through to NO_FILL.
            if (env.mediationEnabled) {
                JSONObject jsonMediation = internal.optJSONObject("mediation");
                if (jsonMediation != null) {
                    NativeAdLoader nativeAdLoader = new NativeAdLoader(this, config, env, context);
                    MediationData mediation = nativeAdLoader.load(jsonMediation, callback);
                    if (mediation != null) {
                        itemCache.mediation = mediation;
                        return itemCache;
                    }
                }
            }

            callback.setCallback(AdErrorCode.NO_FILL);
            return null;
        }

        JSONArray slotBanners = slotData.optJSONArray("banners");
        // A missing or empty banners array yields EMPTY_BANNERS, which is separate from the
        // NO_BANNERS case further down.
        if (slotBanners == null || slotBanners.length() <= 0) {
            callback.setCallback(AdErrorCode.EMPTY_BANNERS);
            return null;
        }

        DataCollectionArbiter arbiter = new DataCollectionArbiter(config, env, context, 1);
        // Only the first array entry is parsed and later banners are ignored; optJSONObject yields
        // null when that entry is not an object.
        JSONObject jsonBanner = slotBanners.optJSONObject(0);

        if (jsonBanner != null) {
            NativeAdData banner = new NativeAdData();
            arbiter.parseInto(jsonBanner, banner, callback);
            itemCache.items.add(banner);
            ItemCache.sharedCache.put(banner.id, banner.id);
        }

        // Reached when the first entry was not an object and root held no earlier items; a reused
        // root that already has items still succeeds.
        if (itemCache.items.size() <= 0) {
            callback.setCallback(AdErrorCode.NO_BANNERS);
            return null;
        }

        return itemCache;
    }

}

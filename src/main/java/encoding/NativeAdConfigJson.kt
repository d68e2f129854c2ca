/*
 * Maps a NativeAdConfig to a flat JSONObject with snake_case keys and back, and separately wraps a
 * Payload in one of two wrapper types. The list of non-clickable positions is the only field
 * stored as a semicolon-joined string. Every other field maps directly to a JSON string, int or
 * boolean. Both converters return null for null input and print and swallow the exceptions they
 * catch, so callers must handle a null result.
 */
package encoding

import adconfig.NativeAdConfig
import payload.Payload
import payload.PlainPayload
import payload.SerializablePayload
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts NativeAdConfig to and from JSONObject.
 */
object NativeAdConfigJson {

    fun parseNativeAdConfig(json: JSONObject?): NativeAdConfig? {
        if (json == null) return null
        return try {
            // Missing int keys read as 0 and missing booleans as false. String keys without an
            // explicit fallback take the optString default of org.json. non_clickable_pos "2;5"
            // becomes [2, 5], with non-integer entries dropped.
            NativeAdConfig(
                background = json.optString("background"),
                titleColor = json.optString("title_color"),
                countdownTime = json.optInt("countdown_time", 0),
                delayTime = json.optInt("delay_time", 0),
                layoutRes = json.optString("layout_res"),
                metaLayoutRes = json.optString("meta_layout_res"),
                hideMediaViewEnable = json.optBoolean("hide_media_view_enable", false),
                hideNativeEnable = json.optBoolean("hide_native_enable", false),
                delayActiveButton = json.optInt("delay_active_button", 0),
                nonClickablePos = json.optString("non_clickable_pos", "").let { raw ->
                    if (raw.isEmpty()) emptyList()
                    else raw.split(";").mapNotNull { it.toIntOrNull() }
                },
                delayActiveNativeView = json.optInt("delay_active_native_view", 0),
                blurBackground = json.optBoolean("blur_background", false),
                confirmClickNative = json.optBoolean("confirm_click_native", false),
                countdownReload = json.optInt("countdown_reload", 0),
                loadingTime = json.optInt("loading_time", 0),
                loadingEnable = json.optBoolean("loading_enable", false),
                adNativeType = json.optString("ad_native_type", "")
            )
        } catch (e: Exception) {
            // The catch covers anything the NativeAdConfig constructor throws, since the opt reads
            // themselves fall back to defaults instead of throwing.
            e.printStackTrace()
            null
        }
    }

    // Wraps the payload only once, picking the serializable wrapper for Serializable payloads.
    fun wrapPayload(payload: Payload): Payload {
        if (payload !is PlainPayload && payload !is SerializablePayload) {
            return if (payload is Serializable) SerializablePayload(payload) else PlainPayload(payload)
        }
        return payload
    }

    fun toNativeAdConfigJson(config: NativeAdConfig?): JSONObject? {
        if (config == null) return null
        return try {
            JSONObject().apply {
                put("background", config.background)
                put("title_color", config.titleColor)
                put("countdown_time", config.countdownTime)
                put("delay_time", config.delayTime)
                put("layout_res", config.layoutRes)
                put("meta_layout_res", config.metaLayoutRes)
                put("hide_media_view_enable", config.hideMediaViewEnable)
                put("hide_native_enable", config.hideNativeEnable)
                put("delay_active_button", config.delayActiveButton)
                // Joined with ";" so that parseNativeAdConfig can split it back; [2, 5] is written
                // as "2;5".
                put("non_clickable_pos", config.nonClickablePos.joinToString(";"))
                put("delay_active_native_view", config.delayActiveNativeView)
                put("blur_background", config.blurBackground)
                put("confirm_click_native", config.confirmClickNative)
                put("countdown_reload", config.countdownReload)
                put("loading_time", config.loadingTime)
                put("loading_enable", config.loadingEnable)
                put("ad_native_type", config.adNativeType)
            }
        } catch (e: JSONException) {
            // On a JSONException the partly filled object is discarded and the caller gets null.
            e.printStackTrace()
            null
        }
    }
}

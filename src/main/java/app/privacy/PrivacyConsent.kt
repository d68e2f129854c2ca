/*
 * Records a consent under its standard key in the SDK's privacy store, rewrites the whole stored
 * set as JSON in preferences, and reports whether the SDK's starter has initialized. Both need an
 * attached application; isNotContinuationByte is a standalone byte test.
 */
package app.privacy

import android.content.Context
import app.consent.CoppaConsent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ads.chartboost.adapter.AppContextHolder
import ads.chartboost.adapter.ErrorResult
import ads.chartboost.adapter.Logs
import ads.chartboost.adapter.ResultCode

object PrivacyConsent {
    @JvmStatic
    fun addDataUseConsent(
        initializationContext: Context,
        consent: CoppaConsent
    ) {
        // Ensure application context is available for writing SDK settings.
        with(AppContextHolder) {
            if (!hasApplication()) attachApplication(initializationContext)
            // If attaching still leaves no application, the call returns without storing anything.
            if (!hasApplication()) return
        }

        // Resolve the tracker that owns the privacy standards store.
        val sdkSettings =
            AppContextHolder.holder.serviceRegistryLazy.value.consentManagerLazy.value.eventTracker

        // A null or empty key is tracked as a persistence error, with tracking failures ignored,
        // then logged, and the call returns early.
        val standardWhereConsentsWere =
            consent.key
                ?.takeIf { it.isNotEmpty() }
                ?: run {
                    try {
                        sdkSettings.track(ErrorResult(ResultCode.PERSISTENCE_ERROR, "", "", ""))
                    } catch (e: Exception) {
                    }
                    Logs.logWarning("PutDataUseConsentUseCase", "addDataUseConsent failed")
                    return
                }

        val store = sdkSettings.privacyStore

        Logs.logMessage(
            "Chartboost",
            "Added privacy standard: $standardWhereConsentsWere with consent: ${consent.consent()}"
        )

        val consents = store.consents
        // A later consent with the same key replaces the earlier one.
        consents[standardWhereConsentsWere] = consent

        // With no preferences the consent lives only in memory; otherwise every stored consent is
        // written as an object with privacyStandard and consent fields.
        store.prefs?.apply {
            edit().putString(
                "privacy_standards",
                JSONArray().let { jsonArr ->
                    consents.values.forEach {
                        jsonArr.put(
                            JSONObject().apply {
                                try {
                                    put("privacyStandard", it.key)
                                    put("consent", it.consent())
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        )
                    }
                    jsonArr
                }.toString()
            ).apply()
        }
    }

    /**
     * Example: 0xC3 is -61 as a signed byte, above -65, so true; 0xBF is -65, so false.
     */
    @JvmStatic
    fun isNotContinuationByte(byte: Byte): Boolean {
        // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
        return byte > -0x41
    }

    @JvmStatic
    fun isConsentGiven(): Boolean {
        val ctx = AppContextHolder
        if (!ctx.hasApplication()) return false
        // Returns false unless an application, appId and appSignature are all present; any
        // exception while reading the config also yields false.
        if (with(AppContextHolder.holder) { appId == null || appSignature == null }) return false

        try {
            val config = AppContextHolder.holder.configHolderLazy.value
            return config.starterLazy.value.isInitialized
        } catch (e: Exception) {
        }

        return false
    }
}

package ads.chartboost.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import java.util.UUID

/**
 * Provides advertising information
 */
class AdvertisingIdProvider(
    val googleAdvertisingId: GoogleAdvertisingId,
    val amazonAdvertisingId: AmazonAdvertisingId,
) {

    val manufacturer: String = Build.MANUFACTURER

    companion object {
        /**
         * Get a unique identifier for this device.
         * Below Android O the Android ID is used, unless the "cb.limit.aid" meta-data is set to 1
         * or the Android ID has the discarded fixed value.
         * Otherwise, or when tracking is limited, a UUID is made up and used instead;
         * this UUID is preserved in the shared preferences.
         * @param context the context
         * @param isTrackingLimited when true, always use the stored UUID
         * @return String identifier for this device
         */
        @JvmStatic
        fun getUniqueId2(context: Context, isTrackingLimited: Boolean): String {
            val applicationId = getApplicationId(context)
            // With tracking limited the Android ID is skipped even when readable, so the stored
            // UUID is returned instead.
            if (!isTrackingLimited && applicationId != null) {
                return applicationId
            }

            val sharedPreferences = context.getSharedPreferences("cbPrefs", Context.MODE_PRIVATE)
                ?: return UUID.randomUUID().toString()
            var uuid = sharedPreferences.getString("cbUUID", null)
            // The UUID is made only once and then reused, so the id stays the same across calls
            // and launches.
            if (uuid == null) {
                uuid = UUID.randomUUID().toString()
                sharedPreferences.edit()?.putString("cbUUID", uuid)?.apply()
            }
            return uuid
        }

        private fun getApplicationId(context: Context): String? {
            var applicationId: String? = null
            // From Android O onward this always returns null, so callers fall back to the stored
            // UUID.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                try {
                    val metaData = context.packageManager.getApplicationInfo(
                        context.packageName, PackageManager.GET_META_DATA
                    ).metaData
                    if (metaData != null) {
                        val limitAidPermanently = metaData["cb.limit.aid"]
                        if (limitAidPermanently is Int && limitAidPermanently == 1) {
                            // applicationId is still null here, so this meta-data flag forces the
                            // UUID path.
                            return applicationId
                        }
                    }
                } catch (e: Exception) {
                }
                // A failed meta-data read is ignored and the Android ID is still tried.
                val contentResolver = context.contentResolver
                if (contentResolver != null) {
                    try {
                        applicationId =
                            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                    } catch (e: Exception) {
                        return null
                    }
                    // This fixed Android ID value is not used as an identifier
                    if ("9774d56d682e549c" == applicationId) {
                        applicationId = null
                    }
                }
            }
            return applicationId
        }
    }

    /**
     * Get advertising identifier information through type [AdvertisingIdResult].
     *
     */
    fun getAdvertisingId(): AdvertisingIdResult {
        return try {
            if ("Amazon".equals(manufacturer, ignoreCase = true)) {
                val contentResolver = amazonAdvertisingId.contentResolver
                var advertisingId: String? = null
                // State stays 1 with a null id if a setting is missing; 2 returns the id, and 3
                // returns no id because tracking is limited.
                var state = 1
                try {
                    val limitAdTracking =
                        Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0
                    val id = Settings.Secure.getString(contentResolver, "advertising_id")
                    if (!limitAdTracking &&
                        id != "00000000-0000-0000-0000-000000000000" &&
                        !amazonAdvertisingId.isTrackingLimited()
                    ) {
                        state = 2
                        advertisingId = id
                    } else {
                        state = 3
                    }
                } catch (e: Settings.SettingNotFoundException) {
                }
                AdvertisingIdResult(state, advertisingId)
            } else {
                googleAdvertisingId.fetchAdvertisingId()
            }
        } catch (exception: Exception) {
            // Any failure in either branch is logged and becomes state 1 instead of being thrown.
            Log.e(AdTag.tag, "getAdvertisingId error: $exception")
            AdvertisingIdResult(1, "")
        }
    }

}

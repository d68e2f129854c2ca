package backup

import adconfig.AdConfigStore
import android.content.Context
import holders.InterstitialHolder

/**
 * Finds the backup native placement to show when a placement has no ad units of its own, and gives
 * access to the holder of preloaded native ads ([nativeHolder]).
 */
class NativeBackupProvider(val nativeHolder: InterstitialHolder, val kind: Int) {

    /**
     * The backup of [adId]: the unit's own backup key when that unit is enabled, otherwise the shared
     * "native_backup" placement when it is enabled; null when neither is.
     */
    fun getBackupPlacement(context: Context, adId: String): String? {
        // The store is created on first call from the context given here.
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(context)
        }
        // With no settings read yet, there is no backup at all.
        val config = AdConfigStore.instance!!.currentSettings() ?: return null
        val backupKey = config.units?.get(adId)?.backupKey
        // The unit's own backup wins. A backup key that is disabled or absent from placements
        // falls through to the shared one.
        if (backupKey != null && config.placements?.get(backupKey)?.enabled == true) {
            return backupKey
        }
        if (config.placements?.get(DEFAULT_BACKUP)?.enabled == true) {
            return DEFAULT_BACKUP
        }
        return null
    }

    companion object {
        const val DEFAULT_BACKUP = "native_backup"
    }
}

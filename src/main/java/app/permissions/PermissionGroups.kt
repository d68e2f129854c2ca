/*
 * Holds fixed lookup data, built once when the object is first used: a set of seven special
 * permissions and four cumulative permission-to-group maps, one per API level. Each later map is
 * the one before it plus new pairs, joined with Kotlin's map `+`. That operator returns a new map,
 * and a pair on its right-hand side replaces an existing key, so groupsForApi33 holds every pair
 * of the three maps before it. A caller picks the map for the device's level and reads a
 * permission's group with get. That gives null for a permission the chosen map lacks, such as
 * BLUETOOTH_SCAN in groupsForApi29.
 */
package app.permissions

import android.Manifest

/**
 * Permission-to-group tables for the rationale dialog. From API 29 the platform no longer reports a
 * permission's group through PackageManager, so the dialog looks it up here by API level. Special
 * permissions are granted through system settings screens instead of the runtime request.
 */
object PermissionGroups {

    /**
     * The seven entries are exactly the permissions that PermissionTask's kinds other than 4
     * check. Four of them also have a group in groupsForApi33: background location, all-files
     * access, notifications and background body sensors. Overlay, write settings and install
     * packages are in no map, so a group lookup returns null for them. setOf keeps insertion
     * order.
     */
    @JvmField
    val specialPermissions: Set<String> = setOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.SYSTEM_ALERT_WINDOW,
        Manifest.permission.WRITE_SETTINGS,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.REQUEST_INSTALL_PACKAGES,
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.BODY_SENSORS_BACKGROUND
    )

    /**
     * Thirty pairs over eleven groups. Several permissions share one group, so the map is
     * many-to-one and a group's members can only be found by filtering on values. For example,
     * CAMERA maps to the CAMERA group, while READ_SMS and RECEIVE_MMS both map to SMS. The names
     * are Java string constants and are inlined, so keys for newer levels in the maps below do not
     * by themselves need those levels at runtime.
     */
    @JvmField
    val groupsForApi29: Map<String, String> = mapOf(
        Manifest.permission.READ_CALENDAR to Manifest.permission_group.CALENDAR,
        Manifest.permission.WRITE_CALENDAR to Manifest.permission_group.CALENDAR,
        Manifest.permission.READ_CALL_LOG to Manifest.permission_group.CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG to Manifest.permission_group.CALL_LOG,
        Manifest.permission.PROCESS_OUTGOING_CALLS to Manifest.permission_group.CALL_LOG,
        Manifest.permission.CAMERA to Manifest.permission_group.CAMERA,
        Manifest.permission.READ_CONTACTS to Manifest.permission_group.CONTACTS,
        Manifest.permission.WRITE_CONTACTS to Manifest.permission_group.CONTACTS,
        Manifest.permission.GET_ACCOUNTS to Manifest.permission_group.CONTACTS,
        Manifest.permission.ACCESS_FINE_LOCATION to Manifest.permission_group.LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION to Manifest.permission_group.LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION to Manifest.permission_group.LOCATION,
        Manifest.permission.RECORD_AUDIO to Manifest.permission_group.MICROPHONE,
        Manifest.permission.READ_PHONE_STATE to Manifest.permission_group.PHONE,
        Manifest.permission.READ_PHONE_NUMBERS to Manifest.permission_group.PHONE,
        Manifest.permission.CALL_PHONE to Manifest.permission_group.PHONE,
        Manifest.permission.ANSWER_PHONE_CALLS to Manifest.permission_group.PHONE,
        Manifest.permission.ADD_VOICEMAIL to Manifest.permission_group.PHONE,
        Manifest.permission.USE_SIP to Manifest.permission_group.PHONE,
        Manifest.permission.ACCEPT_HANDOVER to Manifest.permission_group.PHONE,
        Manifest.permission.BODY_SENSORS to Manifest.permission_group.SENSORS,
        Manifest.permission.ACTIVITY_RECOGNITION to Manifest.permission_group.ACTIVITY_RECOGNITION,
        Manifest.permission.SEND_SMS to Manifest.permission_group.SMS,
        Manifest.permission.RECEIVE_SMS to Manifest.permission_group.SMS,
        Manifest.permission.READ_SMS to Manifest.permission_group.SMS,
        Manifest.permission.RECEIVE_WAP_PUSH to Manifest.permission_group.SMS,
        Manifest.permission.RECEIVE_MMS to Manifest.permission_group.SMS,
        Manifest.permission.READ_EXTERNAL_STORAGE to Manifest.permission_group.STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE to Manifest.permission_group.STORAGE,
        Manifest.permission.ACCESS_MEDIA_LOCATION to Manifest.permission_group.STORAGE
    )

    /** API 30 keeps the API 29 groups; MANAGE_EXTERNAL_STORAGE is shown with the storage group. */
    @JvmField
    val groupsForApi30: Map<String, String> = groupsForApi29 + mapOf(
        Manifest.permission.MANAGE_EXTERNAL_STORAGE to Manifest.permission_group.STORAGE
    )

    /** API 31 adds the nearby-devices group for the Bluetooth permissions. */
    @JvmField
    val groupsForApi31: Map<String, String> = groupsForApi30 + mapOf(
        Manifest.permission.BLUETOOTH_SCAN to Manifest.permission_group.NEARBY_DEVICES,
        Manifest.permission.BLUETOOTH_ADVERTISE to Manifest.permission_group.NEARBY_DEVICES,
        Manifest.permission.BLUETOOTH_CONNECT to Manifest.permission_group.NEARBY_DEVICES
    )

    /** API 33 adds notifications, the split media-read groups, nearby Wi-Fi and background sensors. */
    @JvmField
    val groupsForApi33: Map<String, String> = groupsForApi31 + mapOf(
        Manifest.permission.POST_NOTIFICATIONS to Manifest.permission_group.NOTIFICATIONS,
        Manifest.permission.NEARBY_WIFI_DEVICES to Manifest.permission_group.NEARBY_DEVICES,
        Manifest.permission.READ_MEDIA_IMAGES to Manifest.permission_group.READ_MEDIA_VISUAL,
        Manifest.permission.READ_MEDIA_VIDEO to Manifest.permission_group.READ_MEDIA_VISUAL,
        Manifest.permission.READ_MEDIA_AUDIO to Manifest.permission_group.READ_MEDIA_AURAL,
        Manifest.permission.BODY_SENSORS_BACKGROUND to Manifest.permission_group.SENSORS
    )
}

package app.permissions.request

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks.RequestCallback
import app.ui.lifecycle.PermissionRationaleCallback

/** State of one permission request: what to ask for, what was granted or denied, and whom to tell. */
class DialogPresenter {
    /**
     * finish writes this back unconditionally. Left at -1 it sets SCREEN_ORIENTATION_UNSPECIFIED.
     */
    @JvmField var originalOrientation = -1
    @JvmField var grantedPermissions: MutableSet<String> = LinkedHashSet()
    @JvmField var deniedPermissions: MutableSet<String> = LinkedHashSet()
    @JvmField var permanentDeniedPermissions: MutableSet<String> = LinkedHashSet()
    @JvmField var tempPermanentDeniedPermissions: MutableSet<String> = LinkedHashSet()
    @JvmField var forwardPermissions: MutableSet<String> = LinkedHashSet()
    @JvmField var tempReadMediaPermissions: MutableSet<String> = LinkedHashSet()
    @JvmField var activity: FragmentActivity? = null
    @JvmField var fragment: Fragment? = null
    @JvmField var normalPermissions: Set<String> = emptySet()
    @JvmField var specialPermissions: Set<String> = emptySet()
    @JvmField var explainReasonCallback: PermissionRationaleCallback? = null
    @JvmField var forwardToSettingsCallback: PermissionRationaleCallback? = null
    @JvmField var requestCallback: RequestCallback? = null
    private var reasonExplained = false

    /**
     * Needs activity or fragment to be set. With neither, the !! throws.
     */
    fun hostActivity(): FragmentActivity = activity ?: fragment!!.requireActivity()

    internal fun isGranted(permission: String): Boolean {
        val context = hostActivity()
        return when (permission) {
            Manifest.permission.SYSTEM_ALERT_WINDOW -> Settings.canDrawOverlays(context)
            Manifest.permission.WRITE_SETTINGS -> Settings.System.canWrite(context)
            // isExternalStorageManager only exists from API 30, so below that this is always
            // false.
            Manifest.permission.MANAGE_EXTERNAL_STORAGE ->
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()
            Manifest.permission.REQUEST_INSTALL_PACKAGES -> context.packageManager.canRequestPackageInstalls()
            else -> ContextCompat.checkSelfPermission(context, permission) == 0
        }
    }

    /** Ends the request: restores the orientation and reports to [requestCallback]. */
    internal fun finish() {
        hostActivity().requestedOrientation = originalOrientation
        // Every requested permission not granted counts as denied, special ones included.
        val denied = (normalPermissions + specialPermissions).filterNot { it in grantedPermissions }
        deniedPermissions.addAll(denied)
        // reasonExplained limits the rationale to one showing. After the retry, finish runs again
        // and reports whatever result it gets.
        if (denied.isNotEmpty() && !reasonExplained && explainReasonCallback != null) {
            reasonExplained = true
            // The rationale's positive button asks for the normal permissions once more.
            explainReasonCallback?.onExplain(denied) { PermissionTask(this, 4).start() }
            return
        }
        // allGranted is true only when every normal and special permission ended up granted.
        requestCallback?.onResult(denied.isEmpty(), grantedPermissions.toList(), denied)
    }
}

/**
 * One step of the request chain; [kind] 4 asks for the normal permissions through a headless
 * fragment, the other kinds check one special permission each (0 background location, 6 overlay,
 * 7 write settings, 3 all-files access, 2 install packages, 5 notifications, 1 background body
 * sensors) and record whether it is held. Each step starts [next]; the last one finishes.
 */
class PermissionTask(private val builder: DialogPresenter, private val kind: Int) {
    /**
     * A null next makes this step the last, and it calls finish.
     */
    @JvmField var next: PermissionTask? = null

    fun start() {
        if (kind == 4) {
            val missing = builder.normalPermissions.filter { !builder.isGranted(it) }
            // Permissions already held are recorded first, so only the missing ones are asked for.
            builder.grantedPermissions.addAll(builder.normalPermissions.filter { builder.isGranted(it) })
            if (missing.isEmpty()) {
                proceed()
                return
            }
            val requester = PermissionRequestFragment()
            requester.pending = missing.toTypedArray()
            requester.onResult = { result ->
                result.forEach { (permission, granted) -> if (granted) builder.grantedPermissions.add(permission) }
                proceed()
            }
            // Committed now so the fragment's onCreate launches the request at once. Allowing
            // state loss lets it commit after the state has been saved.
            builder.hostActivity().supportFragmentManager.beginTransaction()
                .add(requester, "PermissionRequestFragment").commitNowAllowingStateLoss()
        } else {
            val permission = when (kind) {
                0 -> Manifest.permission.ACCESS_BACKGROUND_LOCATION
                6 -> Manifest.permission.SYSTEM_ALERT_WINDOW
                7 -> Manifest.permission.WRITE_SETTINGS
                3 -> Manifest.permission.MANAGE_EXTERNAL_STORAGE
                2 -> Manifest.permission.REQUEST_INSTALL_PACKAGES
                5 -> Manifest.permission.POST_NOTIFICATIONS
                else -> Manifest.permission.BODY_SENSORS_BACKGROUND
            }
            // A step whose permission was not requested passes on without recording anything.
            if (permission in builder.specialPermissions && builder.isGranted(permission)) {
                builder.grantedPermissions.add(permission)
            }
            proceed()
        }
    }

    private fun proceed() {
        // start returns Unit, which is non-null, so finish runs only when next is null.
        next?.start() ?: builder.finish()
    }
}

/** Headless fragment that asks for [pending] once and reports the answers to [onResult]. */
class PermissionRequestFragment : Fragment() {
    var pending: Array<String> = emptyArray()
    var onResult: ((Map<String, Boolean>) -> Unit)? = null

    /**
     * Registered in a field initializer, because registration must happen before the fragment is
     * created.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult?.invoke(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (pending.isEmpty()) {
            // Recreated after a process restart: nothing to ask for any more.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else {
            launcher.launch(pending)
        }
    }
}

package com.veltelix.pirates.team.app.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.os.Looper
import android.view.View
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the app as a returning user (a language already chosen; English unless the test saved one) and taps past the splash. */
fun startAtHome(): ActivityController<MainActivity> {
    // Mode 0 is MODE_PRIVATE. The language is written only when absent, so a test that saved
    // another one keeps it. commit writes it before the activity reads it.
    val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TrackingSharePref", 0)
    if (!prefs.contains("pref_language_code")) prefs.edit().putString("pref_language_code", "en").commit()
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val start = controller.get().findViewById<View>(R.id.splash_start)
    var tries = 0
    // At most 200 rounds of 10 ms real time. If the start button never shows, it is clicked
    // anyway.
    while (start.visibility != View.VISIBLE && tries++ < 200) { // the splash preload hops through an IO thread
        shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
    }
    start.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

/**
 * Lets time pass, 100 ms of the app's clock at a time (up to [tries] rounds), until [check] holds: lists load and
 * ListAdapter diffs off the main thread, the DataStore file is read on its own thread.
 */
fun idleUntil(tries: Int = 100, check: () -> Boolean) {
    // Each round gives the app 100 ms of its clock and 25 ms of real time: by default 10 s of app
    // clock. It returns silently if check never holds, so the caller's assertions must catch a
    // timeout.
    repeat(tries) { if (check()) return; Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
}

/** Lets the main looper ([stepMs] of the app's clock at a time) and the IO threads (copy, Room) run until [done], up to [maxMs] of real time. */
fun settle(maxMs: Long = 3000, stepMs: Long = 0, done: () -> Boolean) {
    val end = System.currentTimeMillis() + maxMs
    while (System.currentTimeMillis() < end) {
        // With stepMs 0 the clock stays put: only what is already due runs, while the real-time
        // sleep lets the IO threads finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        if (done()) return
        Thread.sleep(20)
    }
    // One last drain before the final check, so work posted in the last sleep counts.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("condition not reached in $maxMs ms", done())
}

/**
 * The shadow keeps reporting the last request after it is answered. This remembers the one
 * answered, so it is not answered twice.
 */
private var answered: Any? = null

/**
 * Answers the activity's pending permission request (camera and microphone granted or denied) as the system does: the
 * result comes back through the activity's own dispatch, which also ends the request, so a later one is asked anew.
 * Returns the permissions it answered, or null when no request was pending.
 */
fun answerPermissionRequest(activity: Activity, grant: Boolean): List<String>? {
    // Granted before the result is dispatched, so a permission check the app makes on the result
    // already sees the grant.
    if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
    val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered } ?: return null
    // The device's own permission groups (Robolectric's package manager knows only calendar and contacts).
    for (group in listOf("camera", "microphone")) shadowOf(activity.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
        name = "android.permission-group.${group.uppercase()}"
        // getIdentifier gives 0 when the platform has no such resource.
        labelRes = activity.resources.getIdentifier("permgrouplab_$group", "string", "android")
        icon = activity.resources.getIdentifier("perm_group_$group", "drawable", "android")
    })
    answered = request
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
    // Activity routes results under this key to onRequestPermissionsResult, which also clears its
    // pending-request flag.
    shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data)
    return request.requestedPermissions.toList()
}

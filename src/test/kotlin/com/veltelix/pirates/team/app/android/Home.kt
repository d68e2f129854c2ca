package com.veltelix.pirates.team.app.android

import android.os.Looper
import android.view.View
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as a returning user (a language already chosen; English unless the test saved one) and taps past the splash. */
fun startAtHome(): ActivityController<MainActivity> {
    val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TrackingSharePref", 0)
    if (!prefs.contains("pref_language_code")) prefs.edit().putString("pref_language_code", "en").commit()
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val start = controller.get().findViewById<View>(R.id.splash_start)
    var tries = 0
    while (start.visibility != View.VISIBLE && tries++ < 200) { // the splash preload hops through an IO thread
        shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
    }
    start.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

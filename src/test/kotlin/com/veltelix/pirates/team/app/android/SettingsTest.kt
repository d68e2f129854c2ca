/*
 * Robolectric tests that open MainActivity at home, move to the settings screen and check what
 * each settings row does. The rows tested are share, privacy policy, rate, feedback, language,
 * consent and upgrade. Every step clicks a view found by id or by its exact text, then runs the
 * main looper, so that posted navigation, dialogs and activity starts take effect before the
 * assertions. Started activities are read back one at a time from the shadow application. Language
 * choices are read from shared preferences. Each test ends by stopping Koin and setting consent
 * back to NOT_REQUIRED.
 */
package com.veltelix.pirates.team.app.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    @After
    fun stopDi() {
        stopKoin() // MainApplication starts Koin once per process; Robolectric makes one per test
        // Two tests below set REQUIRED or OBTAINED before opening settings; this puts the status
        // back after every test.
        UserMessagingPlatform.setConsentStatus(ConsentInformation.ConsentStatus.NOT_REQUIRED)
    }

    /**
     * idleFor moves the looper's clock ahead by ms and runs every task due by then; with the
     * default 0 it runs only what is already due, so idle(500) is needed for work posted with a
     * delay of up to 500 ms.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets work on background threads (the list's diff) finish and post back to the main thread. */
    private fun settle() = repeat(20) { Thread.sleep(25); idle() }

    /**
     * Every test starts here; the assertion fails at once if the left icon on home does not lead
     * to settingFragment.
     */
    private fun openSettings(): ActivityController<MainActivity> {
        val controller = startAtHome()
        idle()
        controller.get().findViewById<View>(R.id.left_icon).performClick()
        idle()
        assertEquals(R.id.settingFragment, controller.get().navController.currentDestination?.id)
        return controller
    }

    private fun click(controller: ActivityController<MainActivity>, id: Int) {
        controller.get().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Searches the window's views depth first for the first TextView whose text equals text
     * exactly; if none matches, the !! throws a NullPointerException instead of clicking nothing.
     */
    private fun clickText(controller: ActivityController<MainActivity>, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(controller.get().window.decorView)!!.performClick()
        idle()
    }

    /**
     * Each call takes the next recorded started activity off the shadow application's queue, so
     * two calls never return the same intent; null means no activity was started since the last
     * call.
     */
    private fun nextIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Mode 0 is MODE_PRIVATE; this is the file in which the language tests expect
     * pref_language_code.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("TrackingSharePref", 0)

    /**
     * Collects the text of every TextView below v in child order and depth first; views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private fun shownTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun settingsOpensFromHome_andItsRowsShareRateOpenThePolicyAndSendFeedback() {
        val controller = openSettings()

        click(controller, R.id.viewShareApp)
        // The share row starts a chooser, so the actual send intent is read from its EXTRA_INTENT.
        val share = nextIntent()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${controller.get().packageName}"))

        click(controller, R.id.viewPrivacyPolicy)
        val policy = nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https", policy.data?.scheme)

        click(controller, R.id.viewRateUs)
        // Rate shows no activity but a bottom sheet, which is dismissed so the next click reaches
        // the settings screen.
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        idle()

        click(controller, R.id.viewFeedback)
        assertEquals(R.id.feedbackFragment, controller.get().navController.currentDestination?.id)
        controller.get().findViewById<EditText>(R.id.content_input).setText("Great app")
        // Clicked by its text, since no id is used for the send button here.
        clickText(controller, "Send")
        val mail = nextIntent()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT))
        // A successful send also leaves the feedback screen and returns to settings.
        assertEquals(R.id.settingFragment, controller.get().navController.currentDestination?.id)
    }

    @Test
    fun choosingALanguage_savesItAndRestartsTheScreenInIt() {
        val controller = openSettings()
        click(controller, R.id.viewLanguage)
        val list = controller.get().findViewById<RecyclerView>(R.id.rvLanguage)
        // Russian, Italian, Romanian, Vietnamese and Dutch are left out of this screen.
        assertEquals(listOf("English", "Español", "Français"), shownTexts(list))

        val before = controller.get()
        (0 until list.childCount).map(list::getChildAt).first { "Español" in shownTexts(it) }.performClick()
        settle() // the list diff runs on a background thread
        click(controller, R.id.btnSaveLanguage)
        // The 500 ms lets the delayed save and the activity recreation finish.
        idle(500)

        assertEquals("es", prefs().getString("pref_language_code", null))
        // A different instance shows that saving recreated the activity.
        assertTrue(controller.get() !== before)
        assertEquals("es", controller.get().resources.configuration.locales[0].language)
        assertEquals(R.id.settingFragment, controller.get().navController.currentDestination?.id)
        // The string resources now come from the Spanish locale.
        assertEquals("Idioma", controller.get().getString(R.string.setting_language))
    }

    @Test
    fun savingWithNothingChecked_storesEnglish() {
        val controller = openSettings()
        click(controller, R.id.viewLanguage)
        // Save is pressed without picking any row, and the stored code is then en.
        click(controller, R.id.btnSaveLanguage)
        idle(500)
        assertEquals("en", prefs().getString("pref_language_code", null))
    }

    @Test
    fun consentRow_isHiddenWhenConsentWasNotObtained() {
        UserMessagingPlatform.setConsentStatus(ConsentInformation.ConsentStatus.REQUIRED)
        val controller = openSettings()
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.viewGDPR).visibility)
    }

    @Test
    fun consentRow_showsAndOpensThePrivacyOptionsWhenConsentWasObtained() {
        UserMessagingPlatform.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED)
        val controller = openSettings()
        val row = controller.get().findViewById<View>(R.id.viewGDPR)
        assertEquals(View.VISIBLE, row.visibility)
        // The flag lives in the default preferences, not in the preferences file read by prefs().
        val defaults = encoding.PrefsUtil.getDefaultPreferences(controller.get())
        assertFalse(defaults.getBoolean("is_show_consent_msg_before", false))

        row.performClick()
        idle()

        // Opening the privacy options form marks the consent message as shown.
        assertTrue(defaults.getBoolean("is_show_consent_msg_before", false))
    }

    @Test
    fun upgrade_opensThePurchaseScreen_offeringToBuySinceNothingWasBought() {
        val controller = openSettings()
        click(controller, R.id.tvUpgrade)
        assertEquals(R.id.premiumFragment, controller.get().navController.currentDestination?.id)
        val button = controller.get().findViewById<TextView>(R.id.action_button)
        assertTrue(button.isEnabled)
        assertEquals(controller.get().getString(R.string.purchase_now), button.text.toString())
    }

    @Test
    fun feedbackWithOnlySpaces_showsAToastAndSendsNothing() {
        val controller = openSettings()
        click(controller, R.id.viewFeedback)
        controller.get().findViewById<EditText>(R.id.content_input).setText("   ")
        clickText(controller, "Send")
        // Nothing was started, so an input of only spaces counts as empty.
        assertNull(nextIntent())
        assertEquals(controller.get().getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.feedbackFragment, controller.get().navController.currentDestination?.id)
    }
}

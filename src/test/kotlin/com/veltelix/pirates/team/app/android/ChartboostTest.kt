package com.veltelix.pirates.team.app.android

import ads.chartboost.adapter.AppContextHolder
import android.os.Looper
import app.chartboost.ads.ChartboostInterstitialAd
import app.consent.CoppaConsent
import app.privacy.PrivacyConsent
import com.google.ads.mediation.chartboost.h_2
import errors.AdError2
import events.AdWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChartboostTest {
    @After
    fun stopDi() = stopKoin()

    @Test
    fun interstitialShownBeforeTheSdkStarts_reportsSessionNotStartedToItsListener() {
        startAtHome()
        val shown = mutableListOf<Pair<AdWrapper, AdError2>>()
        val listener = object : h_2() {
            override fun f(event: AdWrapper, error: AdError2) { shown += event to error }
        }
        val ad = ChartboostInterstitialAd("Default", listener, null)
        ad.show()
        assertEquals(0, shown.size) // posted to the main thread, not called inline
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, shown.size)
        assertSame(ad, shown[0].first.ad)
        assertEquals(2, shown[0].second.code) // SESSION_NOT_STARTED
    }

    @Test
    fun coppaConsentIsStoredUnderItsStandard_butTheSdkStaysNotStarted() {
        val app = RuntimeEnvironment.getApplication()
        val consent = CoppaConsent(true)
        PrivacyConsent.addDataUseConsent(app, consent)

        val store = AppContextHolder.holder.serviceRegistryLazy.value.consentManagerLazy.value.eventTracker.privacyStore
        assertSame(consent, store.consents["coppa"])
        assertEquals(true, consent.value())
        assertFalse(PrivacyConsent.isConsentGiven())
    }
}

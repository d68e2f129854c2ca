/*
 * Drives the settings screen. setupListeners makes this fragment the click listener of every row,
 * so all row taps land in onClick, which branches on the view id. refreshViews shows the consent
 * row only when the shared AdsHelper reports that consent was obtained, and creates that helper
 * from the activity if none exists yet. The consent row asks the User Messaging Platform for fresh
 * consent information and hands the outcome to PrivacyOptionsListener, with pending flags shared
 * with ConsentErrorHandler. The other rows show a rating sheet, launch share or browser intents,
 * or navigate elsewhere, and onResume logs a screen-view event.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.setting

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ads.interstitial.AdsHelper
import app.ads.interstitial.ConsentUtils
import app.ads.interstitial.PrivacyOptionsListener
import app.ads.parser.ConsentErrorHandler
import base.LifecycleOwnerHolder
import com.veltelix.pirates.team.app.android.R
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import ads.chartboost.adapter.ConfigResponse
import contracts.ConsentApplier
import databinding.SettingBinding
import encoding.ActivityHelper
import encoding.ArgumentsBuilder
import java.util.concurrent.atomic.AtomicBoolean
import rateapp.RateAppBottomSheetFragment

class SettingFragment: LifecycleOwnerHolder<SettingBinding>(), View.OnClickListener {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SettingBinding {
        return SettingBinding.inflate(inflater, container, false)
    }

    override fun setupListeners() {
        // The toolbar's back action pops this fragment off the navigation back stack instead of
        // finishing the activity.
        binding!!.toolbar.setOnClickBackListener {
            findNavController().popBackStack()
        }
        // Every row shares this fragment as its listener. A new row needs both a call here and a
        // matching branch in onClick, or its taps do nothing.
        binding!!.viewRateUs.setOnClickListener(this)
        binding!!.tvUpgrade.setOnClickListener(this)
        binding!!.viewSettingTheme.setOnClickListener(this)
        binding!!.viewShareApp.setOnClickListener(this)
        binding!!.viewGDPR.setOnClickListener(this)
        binding!!.viewPrivacyPolicy.setOnClickListener(this)
        binding!!.viewLanguage.setOnClickListener(this)
        binding!!.viewFeedback.setOnClickListener(this)
    }

    override fun refreshViews() {
        // Runs only while an activity is attached. If no activity is attached, the consent row
        // keeps its current visibility.
        activity?.let {
            // Shared AdsHelper is created on first use
            if (AdsHelper.instance == null) {
                AdsHelper.instance = AdsHelper(it)
            }
            // GONE rather than INVISIBLE, so the hidden consent row takes no space when
            // isConsentObtained returns false.
            binding!!.viewGDPR.visibility = if (AdsHelper.instance!!.isConsentObtained(it)) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(view: View?) {
        // requireContext throws if the fragment is not attached. It is read once before the branch
        // so every case uses the same context.
        val context = requireContext()

        when (view?.id) {
            R.id.viewRateUs -> {
                val appName = context.getString(R.string.title_app_pirates)
                val email = "support@mail.example"
                // Showing the sheet through a detached fragment's childFragmentManager would fail,
                // so the sheet is shown only while this fragment is added and not detached.
                if (isAdded && !isDetached) {
                    val rateAppBottomSheet = RateAppBottomSheetFragment().apply {
                        // The sheet receives the app name and the support address as arguments
                        // under the keys "appName" and "email".
                        arguments = ArgumentsBuilder.buildArguments(
                            "email" to email,
                            "appName" to appName
                        )
                    }
                    rateAppBottomSheet.show(childFragmentManager, "RateAppBottomSheetFragment")
                }
            }

            R.id.viewShareApp -> {
                val appName = context.getString(R.string.title_app_pirates)
                try {
                    val packageName = context.packageName
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        appName
                    )
                    // The message builds the store listing URL from the running app's own package
                    // name, so the link matches whichever package is installed.
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        """
               I would like invite you to download this app

https://play.google.com/store/apps/details?id=${packageName}
               """.trimIndent()
                    )
                    // Wrapping the intent in a chooser makes the user pick a target each time
                    // instead of a saved default.
                    context.startActivity(Intent.createChooser(sendIntent, "Choose one"))
                } catch (e: java.lang.Exception) {
                }

            }

            R.id.viewSettingTheme -> {
                // The theme row does not navigate directly. It sends a null result aimed at
                // historyFragment.
                ActivityHelper.sendFragmentResultInt(
                    sourceFragment = this,
                    targetFragmentId = R.id.historyFragment,
                    result = null
                )
            }

            R.id.viewGDPR -> {
                activity?.let {activity ->
                    val onConsentFinished = { }
                    if (AdsHelper.instance == null) {
                        AdsHelper.instance = AdsHelper(activity)
                    }
                    val consentHelper = AdsHelper.instance!!.consentHelper
                    // Both flags start true. isCallbackPending is the same instance given to the
                    // listener and to ConsentErrorHandler, so the success and error paths see each
                    // other's state. isFormPending goes only to the listener.
                    val isFormPending = AtomicBoolean(true)
                    val isCallbackPending = AtomicBoolean(true)
                    val hasConsent = ConsentUtils.hasConsent(activity)
                    val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                    // The requirement status and hasConsent are read before the update request, so
                    // the listener receives the values as they stood before the refresh.
                    val isPrivacyOptionsRequired = consentInformation.privacyOptionsRequirementStatus ==
                        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

                    // The request sets no debug settings and does not tag the user as under the
                    // age of consent.
                    consentInformation.requestConsentInfoUpdate(
                        activity,
                        ConsentRequestParameters.Builder().setConsentDebugSettings(null)
                            .setTagForUnderAgeOfConsent(false).build(),
                        PrivacyOptionsListener(
                            isPrivacyOptionsRequired,
                            consentHelper,
                            activity,
                            // Every outcome of the consent flow ends in onConsentFinished.
                            object : ConsentApplier {
                                override fun onConsentFailed() = onConsentFinished.invoke()
                                override fun onConsentFinished(refuseAll: Boolean) = onConsentFinished.invoke()
                                override fun onConsentPartial(totalPurposeConsent: Int, totalVendorConsent: Int) =
                                    onConsentFinished.invoke()
                            },
                            isCallbackPending,
                            isFormPending,
                            hasConsent
                        ),
                        ConsentErrorHandler(isCallbackPending, onConsentFinished)
                    )
                }
            }

            R.id.viewPrivacyPolicy -> {
                // startActivity throws when no app can handle the view intent. The exception is
                // caught and printed, so the tap then has no visible effect.
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://privacy.example/policy")
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The language and feedback rows open their screens.
            R.id.viewLanguage -> ActivityHelper.navigate(this, R.id.languageFragmentApp, null)

            R.id.viewFeedback -> ActivityHelper.navigate(this, R.id.feedbackFragment, null)

            R.id.tvUpgrade -> {
                // The upgrade label works like the theme row: it sends a null result aimed at
                // premiumFragment.
                ActivityHelper.sendFragmentResultInt(
                    sourceFragment = this,
                    targetFragmentId = R.id.premiumFragment,
                    result = null
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        // A new ConfigResponse is built on each resume just to reach the analytics holder.
        val analyticsHolder = ConfigResponse(context).getAnalyticsHolder()
        // Logged on every resume, so coming back from another activity counts as a new screen
        // view.
        analyticsHolder.getFirebaseAnalytics().logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            ArgumentsBuilder.buildArguments(
                "screen_name" to "SettingFragment",
                "screen_class" to "SettingFragment"
            )
        )
    }
}

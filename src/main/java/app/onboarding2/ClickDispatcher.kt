/*
 * Routes a view click to one of many handlers, chosen by the integer kind fixed at construction.
 * One listener class covers language rows, text-field controls, player controls, ad views, dialogs
 * and plain callbacks. The kind decides what type the target is read as and what is done with it.
 * Most branches forward straight to a method on the target. A few act on the target's state
 * themselves: the password toggle, locale selection, track parameters and feedback sending.
 */
package app.onboarding2

import adsession.AdSessionContext
import adview.AdChoicesContainer
import app.ads.parser.AdChoicesMenu
import ads.chartboost.adapter.AdViewController
import app.ads.parser.ClickListener
import android.content.res.Configuration
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import app.filter.ActionRunnable
import androidx.media3.common.Player as AdCapability
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdViewClick
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment
import com.veltelix.pirates.team.app.android.ui.fragments.setting.FeedbackFragment
import com.facebook.internal.WebDialog
import com.inmobi.media.Y7_2
import com.inmobi.media.b2_2
import com.inmobi.media.z6_2
import com.language_onboard.data.model.Language
import com.language_onboard.ui.fragment.language.CommonLanguageFragment
import android.view.View.OnClickListener as ItemClickHandler
import listitems.PositionViewHolder
import java.util.Locale
import playback.PlayerHolder
import androidx.media3.common.Player as VideoPlayer
import playercontrols.AdEventHolder
import playercontrols.AdItemHolder
import playercontrols.AdViewHolder
import playercontrols.PlayerControls
import settingbinding.FeedbackBinding
import textfield.IconClickHandler
import textfield.PasswordToggle
import textfield.SearchController
import encoding.ActivityHelper
import encoding.BannerLaunchUtil
import util.EmailHelper
import encoding.FragmentUtils
import widgetevents.EventButtonController
import widgetevents.ToggleEvent

/**
 * target is held as Any and kind is not checked here. The cast for a given kind happens only
 * inside onClick, so a wrong pairing fails with ClassCastException at click time, not when the
 * listener is attached.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Binds the runnable as target under kind 21, so a click runs it through that branch.
     */
    constructor(runnable: ActionRunnable, fragment: GuidelineFragment) : this(runnable, 21)

    /**
     * Each branch reads target as one type. Any kind not listed, including negatives and values
     * above 25, falls to the else branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 hands the click back to LanguageViewHolder.onClick, which passes the
                // holder's bound item to its callback.
                val holder = target as LanguageViewHolder
                holder.onClick(view)
            }

            1 -> {
                val holder = target as SearchController
                val editText = holder.input
                // Nothing happens when the controller has no input field; otherwise the text is
                // cleared before clearQuery runs.
                if (editText != null) {
                    editText.text?.clear()
                    holder.clearQuery()
                }
            }

            2 -> {
                val holder = target as IconClickHandler
                holder.handleClick()
            }

            3 -> {
                val holder = target as PasswordToggle
                if (holder.textField != null) {
                    // The caret position is read before the transformation method is swapped so it
                    // can be put back afterwards. It is restored only when non-negative, because a
                    // field with no selection reports -1.
                    val selectionEnd = holder.textField!!.selectionEnd
                    // A password mask is removed to show plain text, and any other method,
                    // including null, is replaced by the password mask, so each click flips
                    // between the two.
                    if (holder.textField?.transformationMethod is PasswordTransformationMethod) {
                        holder.textField!!.transformationMethod = null
                    } else {
                        holder.textField!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        holder.textField!!.setSelection(selectionEnd)
                    }
                    holder.refresh()
                }
            }

            4 -> {
                val fragment = target as CommonLanguageFragment
                FragmentUtils.logFragmentEvent(fragment, "click_selected_language_md", null)
                // The first checked row in the adapter's current list is used. When none is
                // checked, or its language or code is null, English's country code is taken
                // instead.
                val selected = fragment.adapterLazy.value.currentList.find { it.isCheck }

                val _language = selected?.language?.countryCode ?: Language.ENGLISH.countryCode

                val prefsHelper = fragment.languageConfig.value
                val sharedPreferences = prefsHelper.preferences.value

                // The code is saved under pref_language_code with apply(), which writes in the
                // background, before any locale is changed.
                sharedPreferences.edit().putString("pref_language_code", _language).apply()

                // Apply the chosen locale to the context held by the language preferences
                val appLocale = Locale(_language)
                Locale.setDefault(appLocale)
                val appConfig = Configuration()
                appConfig.setLocale(appLocale)
                val appContext = prefsHelper.context
                appContext.resources.updateConfiguration(appConfig, appContext.resources.displayMetrics)

                val languageCode = _language

                // The same code is applied again to the fragment's context configuration, this
                // time also setting the layout direction from the locale.
                val context = fragment.requireContext()
                val locale = Locale(languageCode)
                Locale.setDefault(locale)
                val config = context.resources.configuration
                config.setLocale(locale)
                config.setLayoutDirection(locale)
                context.createConfigurationContext(config)

                if (languageCode == Language.ENGLISH.countryCode) {
                    fragment.navigateNext()
                } else {
                    fragment.navigateNext()
                }
            }

            5 -> {
                val holder = target as PlayerHolder
                // A null player makes the comparison with true false, so a missing player takes
                // the resume branch, where setPlayWhenReady is then skipped by the safe call. A
                // playing player is paused with playPending set true.
                if (holder.player?.isPlaying() == true) {
                    holder.playPending = true
                    holder.pause()
                } else {
                    holder.playPending = false
                    holder.player?.setPlayWhenReady(true)
                }
            }

            6 -> {
                val holder = target as AdViewController
                // Always reports 1 as the click kind, unlike kind 8, which picks 1 or 2 by view
                // id.
                holder.clickListener.handleClick(1, view)
            }

            7 -> {
                val holder = target as AdSessionContext
                val ctx = view.context
                // With no menu, the click opens the URL through BannerLaunchUtil, and with no URL
                // either it does nothing. An existing menu is shown only when it is not already
                // showing, so repeated clicks don't show it twice.
                val adChoicesMenu = holder.menu as AdChoicesMenu?
                if (adChoicesMenu == null) {
                    val privacyUrl = holder.url as String?
                    if (privacyUrl != null) {
                        BannerLaunchUtil.launch(ctx, privacyUrl, null, null, null)
                    }
                } else if (!adChoicesMenu.isShowing()) {
                    adChoicesMenu.show(ctx)
                }
            }

            8 -> {
                val holder = target as ClickListener
                // Clicks on the view with id ad_tv_choices are reported as 2; every other view is
                // reported as 1.
                val kind = if (view.id == R.id.ad_tv_choices) 2 else 1
                holder.handleClick(kind, view)
            }

            9 -> {
                val holder = target as AdChoicesContainer
                val clickCallback = holder.clickCallback
                // Skipped silently when no callback is set.
                clickCallback?.onClicked()
            }

            10 -> {
                val holder = target as PlayerControls
                val expanded = holder.expanded
                // Each click inverts expanded, so two clicks restore the first state.
                holder.setExpanded(!expanded)
            }

            11 -> {
                val holder = target as AdEventHolder
                val controls = holder.controls
                // The whole change is skipped when controls has no player or
                // isCommandAvailable(29) returns false, so the settings window then stays open.
                if (controls.player != null &&
                    (controls.player as AdCapability).isCommandAvailable(29)
                ) {
                    val params = (controls.player as VideoPlayer).trackSelectionParameters
                    val cap = controls.player
                    val builder = params.buildUpon()
                    // Overrides for track type 1 are cleared and the type is enabled again (not
                    // disabled). Settings row 1 then shows the new label.
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val newParams = builder.build()
                    (cap as VideoPlayer).trackSelectionParameters = newParams
                    val label = controls.resources.getString(2132017436)
                    controls.settingsAdapter.subtexts[1] = label
                    // The window is closed only after the new parameters and label are set.
                    controls.settingsWindow.dismiss()
                }
            }

            12 -> {
                val holder = target as AdItemHolder
                // bindingAdapterPosition picks the submenu: 0 opens speed, 1 opens audio tracks.
                // Any other value, including -1 for a holder that is not bound, only closes the
                // window.
                val i = holder.bindingAdapterPosition
                val controls = holder.controls
                val anchor = controls.settingsButton
                if (i == 0) {
                    controls.showSettingsWindow(controls.speedAdapter, anchor)
                } else if (i == 1) {
                    controls.showSettingsWindow(controls.audioTrackAdapter, anchor)
                } else {
                    controls.settingsWindow.dismiss()
                }
            }

            13 -> {
                val holder = target as AdEventHolder
                val controls = holder.controls
                if (controls.player != null &&
                    (controls.player as AdCapability).isCommandAvailable(29)
                ) {
                    val params = (controls.player as VideoPlayer).trackSelectionParameters
                    val cap = controls.player
                    val builder = params.buildUpon()
                    // Clears overrides for track type 3, empties the preferred text languages and
                    // role flags, and sets the ignored selection flags to -3 before applying.
                    builder.clearOverridesOfType(3)
                    builder.setIgnoredTextSelectionFlags(-3)
                    builder.setPreferredTextLanguages()
                    builder.setPreferredTextRoleFlags(0)
                    val newParams = builder.build()
                    (cap as VideoPlayer).trackSelectionParameters = newParams
                    // As in kind 11, the window closes only after the parameters are applied, and
                    // stays open when the check above fails.
                    controls.settingsWindow.dismiss()
                }
            }

            14 -> {
                val holder = target as AdViewHolder
                // Running animations are stopped first so the chosen animator starts alone. A view
                // with neither id just stops them.
                holder.stopAnimations()
                if (view.id == R.id.btnNext) {
                    holder.nextAnimator.start()
                } else if (view.id == R.id.btnPrevious) {
                    holder.previousAnimator.start()
                }
            }


            15 -> {
                val fragment = target as FeedbackFragment
                val binding = fragment.binding!!
                // The input is trimmed, so whitespace-only text counts as blank and shows a short
                // toast; the toast is skipped when the fragment has no context. binding!! throws
                // if the binding is already null.
                val text = (binding as FeedbackBinding).contentInput.text.toString().trim()
                if (text.isBlank()) {
                    fragment.context?.let { it1 ->
                        Toast.makeText(
                            it1,
                            2132017786,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    val ctx = fragment.requireContext()
                    // The trimmed text is sent together with the package name, and the fragment
                    // navigates back only after sendFeedback returns.
                    EmailHelper.sendFeedback(
                        ctx,
                        fragment.requireContext().packageName,
                        "support@app.example",
                        text
                    )
                    ActivityHelper.navigateBack(fragment)
                }

            }

            16 -> {
                val holder = target as ItemClickHandler
                holder.onClick(view)
            }

            17 -> {
                val callback = target as Function0<*>
                // The value returned by the callback is ignored.
                callback.invoke()
            }

            18 -> {
                val listener = target as MaxNativeAd
                MaxNativeAdViewClick.b(listener, view)
            }

            19 -> {
                val dialog = target as WebDialog
                dialog.cancel()
            }

            20 -> {
                val datePicker = target as com.google.android.material.datepicker.l
                datePicker.e()
            }

            21 -> {
                val holder = target as ActionRunnable
                holder.run()
            }

            22 -> {
                Y7_2.a(target as Y7_2, view)
            }

            23 -> {
                b2_2.a(target as b2_2, view)
            }

            24 -> {
                z6_2.a(target as z6_2, view)
            }

            25 -> {
                val holder = target as EventButtonController
                // The event always carries false with the state's key; with no listener set, the
                // click sends nothing.
                val event = ToggleEvent(holder.state.key, false)
                val listener = holder.controller.listener
                if (listener != null) {
                    listener.channel.send(event)
                }
            }

            else -> {
                val holder = target as PositionViewHolder
                // Fallback for every other kind: passes layoutPosition, which can be -1 when the
                // holder has no layout position, straight to onItemClick.
                holder.onItemClick.invoke(holder.layoutPosition)
            }
        }
    }
}

package com.veltelix.ads

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import adconfig.PlacementConfig
import com.google.android.gms.ads.nativead.MediaView
import com.veltelix.pirates.team.app.android.R
import contract.NativeAdBinder

/**
 * Container for one native ad. It builds the AdMob NativeAdView template with its asset views (headline,
 * body, call to action, icon, advertiser, rating, media) plus the close button, "Ad" label and skip
 * countdown used by the full-screen native page. It stays hidden until an ad is bound.
 */
class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Template variant requested by the caller (e.g. small banner or full-screen); 0 is the default. */
    var admobTemplateType: Int = 0
        /**
         * Set from outside only through setAdmobTemplateType.
         */
        private set

    /** The placement this view was set up for; null until [bind]. */
    var placementConfig: PlacementConfig? = null
        private set

    /**
     * The AdMob container that holds every asset view and page control; it fills this view.
     */
    val adView: com.google.android.gms.ads.nativead.NativeAdView =
        com.google.android.gms.ads.nativead.NativeAdView(context)
    /**
     * The asset views are nullable and every use here goes through ?., so a view set to null is
     * skipped.
     */
    var mediaView: MediaView? = MediaView(context)
    var headlineView: TextView? = TextView(context)
    var bodyView: TextView? = TextView(context)
    var ctaView: TextView? = TextView(context)
    var countdownView: TextView? = TextView(context)
    var iconView: ImageView? = ImageView(context)
    var advertiserView: TextView? = TextView(context)
    var ratingBar: RatingBar? = RatingBar(context, null, android.R.attr.ratingBarStyleSmall)

    /** The AdChoices view of the bound ad; the template has none of its own. */
    var adChoicesView: View? = null

    /** A transparent layer over the ad; hidden with the ad when it is closed. */
    val clickOverlay: View = View(context)

    init {
        // Fixed ids let other code find each asset and control by R.id inside this tree.
        adView.id = R.id.admob_native_ad_view
        mediaView?.id = R.id.native_ad_media
        headlineView?.id = R.id.native_ad_headline
        bodyView?.id = R.id.native_ad_body
        ctaView?.id = R.id.native_ad_cta
        countdownView?.id = R.id.native_ad_countdown
        iconView?.id = R.id.native_ad_icon
        advertiserView?.id = R.id.native_ad_advertiser
        ratingBar?.id = R.id.native_ad_rating

        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        // 40dp in pixels, truncated by toInt(): at density 2.75 this is 110.
        val iconSize = (40 * resources.displayMetrics.density).toInt()
        header.addView(iconView, LinearLayout.LayoutParams(iconSize, iconSize))
        val texts = LinearLayout(context)
        texts.orientation = LinearLayout.VERTICAL
        texts.addView(headlineView)
        texts.addView(advertiserView)
        texts.addView(ratingBar)
        // Width 0 with weight 1: the text column takes whatever row width the icon leaves.
        header.addView(texts, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        column.addView(header)
        column.addView(bodyView)
        // Height 0 with weight 1: the media gets the column height left after the header, body,
        // call to action and countdown.
        column.addView(mediaView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(ctaView)
        column.addView(countdownView)
        adView.addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Full-screen page controls: hidden until the page's timers reveal them.
        val adLabel = TextView(context)
        adLabel.id = R.id.tv_ad
        adLabel.text = "Ad"
        adLabel.visibility = View.INVISIBLE
        adView.addView(adLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        // 48dp square, shared by the close button and native_btn.
        val closeSize = (48 * resources.displayMetrics.density).toInt()
        val closeButton = ImageView(context)
        closeButton.id = R.id.btn_close
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeButton.visibility = View.INVISIBLE
        adView.addView(closeButton, LayoutParams(closeSize, closeSize, Gravity.TOP or Gravity.END))
        val nativeButton = View(context)
        nativeButton.id = R.id.native_btn
        nativeButton.visibility = View.INVISIBLE
        // Same size and corner as the close button. Because FrameLayout adds it later, it draws
        // above the close button and receives touches before it.
        adView.addView(nativeButton, LayoutParams(closeSize, closeSize, Gravity.TOP or Gravity.END))
        val skipLayout = LinearLayout(context)
        skipLayout.id = R.id.llSkipAdInterTmp
        skipLayout.visibility = View.INVISIBLE
        val skipText = TextView(context)
        skipText.id = R.id.tvSkipAdInterTmp
        skipText.visibility = View.INVISIBLE
        skipLayout.addView(skipText)
        // The skip countdown shares the top-end corner with both buttons.
        adView.addView(skipLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))

        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        clickOverlay.visibility = View.GONE
        // Added after adView, so when visible it draws above the ad and gets touches first. While
        // GONE, touches reach the ad.
        addView(clickOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Runs after FrameLayout's constructor has applied any XML attributes, so the view starts
        // GONE whatever visibility a layout gives it. bind makes it visible.
        visibility = View.GONE
    }

    /** Hides the template's asset views (headline, body, call to action, icon, advertiser, rating). */
    fun hideDefaultAdViews() {
        // The media view is left as it is; null entries are skipped.
        listOf(headlineView, bodyView, ctaView, iconView, advertiserView, ratingBar).forEach { it?.visibility = View.GONE }
    }

    /**
     * The only way to change admobTemplateType from outside, since its setter is private.
     */
    fun setAdmobTemplateType(type: Int) {
        admobTemplateType = type
    }

    /** Prepares an empty view created in code for [activity]; the placement comes later through [bind]. */
    fun setup(activity: Activity, config: PlacementConfig?) {
        placementConfig = config
        // Keeps layout params a parent already gave. Only a view without any gets full width and
        // wrap-content height.
        layoutParams = layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /** Attaches the placement this view shows and makes it visible. */
    fun bind(config: PlacementConfig?, extra: Any?) {
        placementConfig = config
        // Only this container's visibility changes; the asset views keep what they had.
        visibility = View.VISIBLE
    }

    /** Makes [view] ready to receive the ad of [binder]. */
    fun setupMetaAd(view: NativeAdView, binder: NativeAdBinder) {
        // Acts on [view], which need not be this instance.
        view.visibility = View.VISIBLE
    }

    /** The template draws no blurred backdrop behind the media; the media view is shown as it is. */
    fun showBlurredImage(binder: NativeAdBinder) {
        mediaView?.visibility = View.VISIBLE
    }
}

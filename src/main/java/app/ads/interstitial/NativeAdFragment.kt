/*
 * Shows a fullscreen native ad and controls when and how large its close button appears.
 * onViewCreated subscribes to EventBus and loads either the native ad or an interstitial. It also
 * queues delayed tasks that start the first countdown unless adShowing is already set. A timer
 * runs first, then another, then applyButtonLayout sizes the close button from the placement's
 * weighted variants and a CTR figure. Each stage is skipped when its configured seconds are zero.
 * closeFragment posts OnFullScreenAdDismiss, which FullscreenNativeLauncher waits for, and then
 * finishes the host activity.
 */
package app.ads.interstitial

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.analytics.CtrCalculator
import app.config.AdConfigHolder
import app.config.PlacementConfig
import app.config.WeightedVariant
import app.holder.AdHolder
import app.holder.VariantHolder
import app.navigation.BackPressAction
import app.tasks.TaskRunner
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.team.app.android.R
import com.veltelix.ads.ads.interf.AutoReleaseHandlerObserver
import com.veltelix.ads.ads.utility.OnFullScreenAdDismiss
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import encoding.FragmentUtils
import encoding.ViewBindingUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NativeAdFragment : Fragment(), View.OnClickListener {

    var sizeCalculator: VariantHolder? = null
    /**
     * Set in onCreateView. Later view lookups use safe calls on it, except in startSecondTimer and
     * onViewCreated, which use !!.
     */
    var binding: AdHolder? = null
    var secondTimer: NativeAdCountdownTimer? = null
    /**
     * Set by startFirstTimer and cleared by closeFragment. DeferredCall and the dismiss handlers
     * check it so the timer sequence is not started twice.
     */
    var adShowing: Boolean = false

    val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The tasks are kept in fields so the handler can remove them by identity. Actions 2 and 3
     * both start the first timer unless the ad is already showing.
     */
    val retryTask = DeferredCall(this, 2)
    val closeButtonTask = DeferredCall(this, 3)
    var firstTimer: NativeAdCountdownTimer? = null

    /**
     * Returns null when there is no loaded config, no placements map or no placement key argument.
     */
    fun getPlacementConfig(): PlacementConfig? {
        val context = requireContext()
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        return AdConfigHolder.instance!!.let {
            val placements = it.config?.placements ?: return null
            val placementKey = arguments?.getString("BUNDLE_PLACEMENT_KEY") ?: return null
            placements[placementKey]
        }
    }

    fun dpToPx(dp: Int): Int {
        // The result is truncated. For example, 48 dp at density 2.75 gives 132 px. Before the
        // view is bound, density falls back to 1.
        val density = binding?.rootLayout?.context?.resources?.displayMetrics?.density ?: 1f
        return (dp * density).toInt()
    }

    fun scheduleButtonUpdate() {
        val placementKey = arguments?.getString("BUNDLE_PLACEMENT_KEY") ?: return

        val context = context ?: return
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        AdConfigHolder.instance!!.let {
            val delaySeconds = it.config?.placements?.get(placementKey)?.timing?.delaySeconds ?: 0
            if (delaySeconds > 0) {
                val handler = Handler()
                // The layout is applied 100 ms after the configured delay. For example,
                // delaySeconds 5 gives 5100 ms. With no delay configured, nothing is queued.
                handler.postDelayed(DeferredCall(this, 0), delaySeconds * 1000L + 100)
                lifecycle.addObserver(AutoReleaseHandlerObserver(handler))
            }
        }
    }

    fun applyButtonLayout() {
        val context1 = context ?: return
        val placementConfig = getPlacementConfig()

        var list = emptyList<WeightedVariant>()

        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context1)
        }
        AdConfigHolder.instance!!.let {
            // Rules are looked up by the placement's key. A missing placement or a missing rule
            // leaves both lists empty.
            it.config?.rules?.get(placementConfig?.key)?.let { weightedEntries ->
                list = weightedEntries.mapNotNull { weightedEntry -> weightedEntry.variant }
            }
        }

        var ctrValues = emptyList<Any?>()

        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context1)
        }
        AdConfigHolder.instance!!.let {
            it.config?.rules?.get(placementConfig?.key)?.let { weightedEntries ->
                ctrValues = weightedEntries.map { weightedEntry -> weightedEntry.ctrValue }
            }
        }

        var variantBaseList = emptyList<Int>()

        var percentageRangeLargest = emptyList<Int>()
        var percentageRangeMedium = emptyList<Int>()
        var percentageRangeSmallest = emptyList<Int>()
        var threshold = 0

        // Each pass overwrites the previous one, so only the last variant's lists and threshold
        // are used.
        list.forEach {
            val variant = it
            variantBaseList =
                variant.baseList
            percentageRangeLargest =
                variant.largestList
            percentageRangeMedium =
                variant.mediumList
            percentageRangeSmallest =
                variant.smallestList
            threshold =
                variant.threshold

        }
        // With no size lists at all, the close button keeps its layout size and is only made
        // visible and clickable.
        if (variantBaseList.isEmpty() &&
            percentageRangeLargest.isEmpty() &&
            percentageRangeMedium.isEmpty() &&
            percentageRangeSmallest.isEmpty()
        ) {
            binding?.nativeAdView?.findViewById<View>(R.id.btn_close)?.setOnClickListener(this)
            binding?.nativeAdView?.findViewById<View>(R.id.native_btn)?.visibility = View.INVISIBLE
            binding?.nativeAdView?.findViewById<View>(R.id.btn_close)?.visibility = View.VISIBLE
            binding?.nativeAdView?.findViewById<View>(R.id.tv_ad)?.visibility = View.VISIBLE
            return
        }

        // List.toString joins the CTR values, and the brackets are then stripped. For example,
        // [1.5, 2.0] is sent as "1.5, 2.0".
        val ctrValue = ctrValues.toString()
        val ctr: Double = CtrCalculator.getInstance().calculate(
            ctrValue.replace("[", "").replace("]", "")
        )

        // A CTR of 0.0 draws the size from the largest range. 100.0 fixes the button at 48 dp. Any
        // other value is compared with the threshold.
        if (ctr == 0.0) {
            val buttonClose = binding?.nativeAdView?.findViewById<View>(R.id.native_btn)
            buttonClose?.visibility = View.INVISIBLE
            binding?.nativeAdView?.findViewById<View>(R.id.btn_close)?.let {
                val layoutParams = it.layoutParams
                sizeCalculator = VariantHolder(variantBaseList, percentageRangeLargest)
                val pickWeightedItem = sizeCalculator!!.pickWeightedItem()
                Log.d("TAG::", "FSN button close $pickWeightedItem + percentRange for 0 ctr : ${percentageRangeLargest}")
                layoutParams?.width = dpToPx(pickWeightedItem)
                layoutParams?.height = dpToPx(pickWeightedItem)
                it.layoutParams = layoutParams
            }
        } else if (ctr == 100.0) {
            binding?.nativeAdView?.findViewById<View>(R.id.btn_close)?.let {
                val layoutParams = it.layoutParams
                layoutParams?.width = dpToPx(48)
                layoutParams?.height = dpToPx(48)
                Log.d("TAG::", "FSN button close : " + 48)
                it.layoutParams = layoutParams
            }
        } else {
            binding?.nativeAdView?.findViewById<View>(R.id.btn_close)?.let {
                val layoutParams = it.layoutParams
                // With threshold 5, a CTR of 7.2 uses the smallest range, 3.1 uses the largest,
                // and exactly 5.0 uses the medium range.
                if (ctr > threshold.toDouble()) {
                    Log.d("TAG::", "FSN percentageRangeSmallest : $percentageRangeSmallest")
                    sizeCalculator = VariantHolder(variantBaseList, percentageRangeSmallest)
                } else if (ctr < threshold.toDouble()) {
                    Log.d("TAG::", "FSN percentageRangeLargest : $percentageRangeLargest")
                    sizeCalculator = VariantHolder(variantBaseList, percentageRangeLargest)
                } else {
                    Log.d("TAG::", "FSN percentageRangeMedium : $percentageRangeMedium")
                    sizeCalculator = VariantHolder(variantBaseList, percentageRangeMedium)
                }
                // If no calculator was built the size is 0, which gives a zero-sized button.
                val pickWeightedItem = sizeCalculator?.pickWeightedItem() ?: 0
                Log.d("TAG::", "FSN button close : $pickWeightedItem")
                layoutParams.width = dpToPx(pickWeightedItem)
                layoutParams.height = dpToPx(pickWeightedItem)
            }
        }
        // Every sized branch ends here: the close button is made visible and clickable, the ad
        // label is shown and native_btn stays hidden.
        binding?.nativeAdView?.findViewById<View>(R.id.btn_close)?.setOnClickListener(this)
        binding?.nativeAdView?.findViewById<View>(R.id.native_btn)?.visibility = View.INVISIBLE
        binding?.nativeAdView?.findViewById<View>(R.id.btn_close)?.visibility = View.VISIBLE
        binding?.nativeAdView?.findViewById<View>(R.id.tv_ad)?.visibility = View.VISIBLE

    }

    /**
     * The dismiss event is posted before the activity is finished, so the launcher's callback
     * fires while the activity is still finishing.
     */
    fun closeFragment() {
        EventBus.getDefault().post(OnFullScreenAdDismiss())
        adShowing = false
        activity?.finish()
    }

    fun startFirstTimer() {
        // adShowing is set before the config lookup, so even a missing config blocks later
        // DeferredCall starts.
        if (isDetached || context == null) return
        adShowing = true
        val cfg = getPlacementConfig() ?: return
        val delaySeconds = cfg.timing?.firstTimerSeconds ?: 0
        if (delaySeconds > 0) {
            firstTimer?.cancel()
            val newTimer =
                NativeAdCountdownTimer(this, (delaySeconds + 1) * 1000L, 0)
            firstTimer = newTimer
            newTimer.start()
        } else {
            startSecondTimer()
        }
    }

    fun startSecondTimer() {
        if (isDetached || context == null) return
        val sec = getPlacementConfig()?.timing?.secondTimerSeconds ?: 0
        if (sec > 0) {
            secondTimer?.cancel()
            // The close button and native_btn stay hidden while this countdown runs. With
            // secondTimerSeconds 0, the button layout is applied at once.
            binding?.nativeAdView?.findViewById<View>(R.id.btn_close)?.visibility = View.INVISIBLE
            val newTimer = NativeAdCountdownTimer(this, sec * 1000L, 1)
            secondTimer = newTimer
            newTimer.start()
            binding!!.nativeAdView?.findViewById<View>(R.id.native_btn)?.visibility = View.INVISIBLE
        } else {
            applyButtonLayout()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_close) closeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's root must be a ConstraintLayout because of the cast below. If the
        // NativeAdView child is absent, this throws with the resource name in the message.
        val view = inflater.inflate(2131558572, container, false)
        val nMView = ViewBindingUtils.findChildViewById(2131362787, view) as NativeAdView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(2131362787))
        )
        val adConfigurator = view as ConstraintLayout
        binding = AdHolder(adConfigurator, nMView, isError = false, 18)
        return adConfigurator
    }

    override fun onDestroy() {
        super.onDestroy()
        var context = requireContext()
        if (AdsHelper.instance == null) {
            AdsHelper.instance = AdsHelper(context)
        }
        AdsHelper.instance!!.let {
            it.getSplashManager().inProgress = false
            // The fragment unsubscribes from EventBus here, matching the register call in
            // onViewCreated. A failure while showing the interstitial splash is printed and
            // swallowed. With no activity, the show is skipped.
            EventBus.getDefault().unregister(this)
            try {
                it.showInterstitialSplash(activity ?: return)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fires when the preceding interstitial is dismissed. It marks the splash manager as in
     * progress and starts the close button sequence unless it is already running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(dismiss: OnInterstitialAdDismiss) {
        val context = context
        if (context != null) {
            if (AdsHelper.instance == null) {
                AdsHelper.instance = AdsHelper(context)
            }
            AdsHelper.instance!!.let {
                it.getSplashManager().inProgress = true
                scheduleButtonUpdate()
                if (!adShowing) {
                    startFirstTimer()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only closeButtonTask is removed here. retryTask stays queued on the main-looper handler.
        handler.removeCallbacks(closeButtonTask)
    }

    override fun onResume() {
        super.onResume()
        var context = requireContext()
        if (AdsHelper.instance == null) {
            AdsHelper.instance = AdsHelper(context)
        }
        AdsHelper.instance!!.let {
            it.unregisterInterstitial(requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)


        // In single_mode the timers start immediately instead of waiting for an interstitial
        // dismissal. scheduleButtonUpdate also runs again below, so two layout tasks get queued.
        if (arguments?.getString("BUNDLE_MODE_KEY") == "single_mode") {
            scheduleButtonUpdate()
            if (!adShowing) {
                startFirstTimer()
            }
        }

        val placementKey = arguments?.getString("BUNDLE_PLACEMENT_KEY")

        if (placementKey != null) {
            val context = requireContext()
            if (AdsHelper.instance == null) {
                AdsHelper.instance = AdsHelper(context)
            }
            AdsHelper.instance!!.let {
                // A native ad available for the placement is loaded into the bound view. Otherwise
                // an interstitial is requested, whose dismissal later triggers onMessageEvent.
                if (it.adRepository.isAvailable(placementKey)) {
                    it.loadNativeAd(this, binding!!.nativeAdView, placementKey)
                } else {
                    it.loadInterstitial(
                        requireContext(),
                        placementKey,
                        TaskRunner(
                            10, it, this, placementKey
                        )
                    )
                }
                scheduleButtonUpdate()
                // After 15 s and after 3 s, DeferredCall tries to start the first timer. This
                // covers cases where no dismiss event arrives, and adShowing stops a second start.
                handler.postDelayed(retryTask, 15000L)
                handler.postDelayed(closeButtonTask, 3000L)
                FragmentUtils.addBackPressCallback(
                    this, BackPressAction(0)
                )
            }
        } else {
            // Without a placement key there is nothing to show, so the host activity is closed at
            // once and the launcher is notified.
            closeFragment()
        }
    }
}

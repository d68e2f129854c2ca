/*
 * Runs a video-recording camera screen where the user picks a filter from a horizontal,
 * center-snapping carousel and an interactive board view for that filter is laid over the camera
 * preview. When the carousel scrolls, selectFilter passes the centered filter to
 * CameraViewModel.updateFilter. The view model's filters flow then reaches FilterListHandler, and
 * the selected filter ends in updateFilterSelected, which builds the matching board and binds its
 * data. Buttons route through one onClick that dispatches by view id and mostly changes view-model
 * state. observeFlows turns record state, countdown, timer, sound and loading changes back into UI
 * updates.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.camera

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.coloring.view.BaseBoardView
import app.coloring.view.BattleImageView
import app.coloring.view.BattleView
import app.coloring.view.ColoringBoardView
import app.coloring.view.DalgonaView
import app.coloring.view.DualGuessView
import app.coloring.view.FaceGuessView
import app.coloring.view.GuessCardView
import app.coloring.view.HairMatchView
import app.coloring.view.PuzzleView
import app.coloring.view.PuzzleView2
import app.coloring.view.QuizRankingView
import app.coloring.view.QuizRoundView
import app.coloring.view.RankingView
import challenge.RedLightView
import challenge.SquidColoringView
import app.coloring.view.NodeGraphView
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.FilterID
import com.veltelix.pirates.team.app.android.data.model.FilterType
import com.veltelix.pirates.team.app.android.data.model.Sound
import com.veltelix.pirates.team.app.android.data.model.VideoRecordState
import com.veltelix.pirates.team.app.android.utils.ZoomCenterLinearLayoutManager
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.AudioCodec
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import common.addBackPressCallback
import common.collectFlow
import common.createDetector
import common.loadNativeAd
import common.logFragmentEvent
import common.logScreenView
import common.navigateWithBundle
import common.showNativeAdOrFallback
import databinding.FragmentCameraBinding
import detection.DetectorOptions
import app.filter.FilterFragmentArgs
import java.io.Serializable
import ui.media.AudioPlayerObserver
import ui.media.DebouncedClickListener
import ui.media.FaceDetectorHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.sound.FilterSoundArgs as CameraFragmentArgs
import app.sound.CameraResultListener
import app.sound.CameraSelectionHandler
import app.sound.CameraViewModel
import app.sound.CountdownAdapter
import app.sound.DependencyProvider
import app.sound.CountdownListSync
import app.sound.CountdownTextUpdater
import app.sound.CountdownTickHandler
import app.sound.FilterListHandler
import app.sound.SoundDisplayHandler
import app.sound.VisibilityToggleHandler
import app.sound.FilterAdapter
import app.sound.TimeLimitAdapter
import app.sound.VideoRecordStateHandler
import results.onFragmentResult
import app.ui.lifecycle.CenterSnapScrollListener

class CameraFragment : BaseFragment<FragmentCameraBinding>(),
    View.OnClickListener {
    /**
     * The board currently overlaid on the camera; replaced on each updateFilterSelected call and
     * set to null when a filter maps to no board.
     */
    var cameraView: BaseBoardView? = null

    /**
     * Arguments are parsed on first access from the Bundle that DependencyProvider with selector 3
     * returns, and then handed to the view model as its creation parameter.
     */
    private val args: CameraFragmentArgs by NavArgsLazy(CameraFragmentArgs::class) { DependencyProvider(this, 3)() as Bundle }

    private val filterHolder by lazy {
        FilterAdapter(CameraSelectionHandler(this, 2))
    }
    private val effectHolder by lazy {
        FilterAdapter(CameraSelectionHandler(this, 2))
    }

    /**
     * Added as a lifecycle observer in onStartSetup, so it follows this fragment's lifecycle from
     * then on.
     */
    val cameraObserver: AudioPlayerObserver by lazy { DependencyProvider(this, 0)() as AudioPlayerObserver }
    /**
     * Gets its two detectors in onStartSetup and is closed in onDestroyView.
     */
    private val previewHolder: FaceDetectorHelper by lazy { DependencyProvider(this, 1)() as FaceDetectorHelper }

    /**
     * Koin creates the view model with the navigation args as its parameter, so its filter list
     * and initial state can depend on them.
     */
    val viewModel: CameraViewModel by viewModel {
        parametersOf(args)
    }

    private val recordViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        viewModel
    }

    /**
     * Its items come from viewModel.timeLimitSelectors in observeFlows.
     */
    private val timeLimitAdapter by lazy {
        TimeLimitAdapter(CameraSelectionHandler(this, 1))
    }
    /**
     * Bound to the countdown list in onStartSetup; its selection callback uses
     * CameraSelectionHandler with code 0.
     */
    val countdownAdapter by lazy {
        CountdownAdapter(CameraSelectionHandler(this, 0))
    }
    /**
     * The adapter attached to the filter carousel in onStartSetup; positions reported by the
     * scroll listener index into the same list that viewModel.filters holds.
     */
    val filterAdapter by lazy {
        FilterAdapter(CameraSelectionHandler(this, 2))
    }

    override fun setupViewBinding() {
        // The dimension is truncated to whole pixels and added below the status-bar inset, so the
        // toolbar content clears the status bar plus this spacing.
        val paddingPx = resources.getDimension(R.dimen.snap_spacing).toInt()
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.toolbar) { v, insets ->
            val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, statusBarTop + paddingPx, v.paddingRight, v.paddingBottom)
            // Returning the insets unconsumed lets the toolbar's children and siblings still
            // receive them.
            insets
        }
    }

    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?): FragmentCameraBinding {
        return FragmentCameraBinding.bind(
            layoutInflater.inflate(
                R.layout.camera, parent, false
            )
        )
    }

    override fun setupListeners() {
        binding!!.toolbar.setOnClickBackListener {
            findNavController().popBackStack()
        }
        addBackPressCallback {
            findNavController().popBackStack()
        }

        // Starts at -1 so the first centered position always triggers a selection; later callbacks
        // for the same position are ignored, e.g. two settle events at position 3 cause one
        // updateFilter call.
        var lastPosition = -1
        val recycler = binding!!.content.recycler
        // Selects the filter that settles in the center of the list
        val onCenterChanged: (Int) -> Unit = { position ->
            if (position != lastPosition) {
                lastPosition = position
                selectFilter(position)
            }
        }
        // The scroll listener is attached only if the recycler already has a
        // ZoomCenterLinearLayoutManager when this runs; with any other layout manager, scrolling
        // selects nothing.
        val linearLayoutManager = recycler.layoutManager as? ZoomCenterLinearLayoutManager
        if (linearLayoutManager != null) {
            recycler.addOnScrollListener(CenterSnapScrollListener(linearLayoutManager, onCenterChanged))
        }
        // Each control is wrapped in DebouncedClickListener and forwarded to onClick, which tells
        // them apart by view id.
        binding!!.sound.closeButton.setOnClickListener(DebouncedClickListener(::onClick))
        binding!!.sound.root.setOnClickListener(DebouncedClickListener(::onClick))
        binding!!.tools.flipButton.setOnClickListener(DebouncedClickListener(::onClick))
        binding!!.content.playButton.setOnClickListener(DebouncedClickListener(::onClick))
        binding!!.content.playIcon.setOnClickListener(DebouncedClickListener(::onClick))
        binding!!.tools.timerButton.setOnClickListener(DebouncedClickListener(::onClick))
        binding!!.tools.filterButton.setOnClickListener(DebouncedClickListener(::onClick))
        binding!!.sound.closeButton.setOnClickListener(DebouncedClickListener(::onClick))
        // Camera events such as recorded results are handled by CameraResultListener, which gets
        // this fragment.
        binding!!.camera.addCameraListener(CameraResultListener(this))
    }

    /**
     * A null filter returns before any loading state is emitted. Otherwise filterLoading is set to
     * true, a board is chosen first by filter type and then by id, and filterLoading is set back
     * to false at the end. Squid-game filters with an unlisted id produce no board. Types not
     * listed here fall back to RedLightView.
     */
    suspend fun updateFilterSelected(filter: Filter?) {
        Log.d("TAG::", "updateFilterSelected: $filter")
        if (filter == null) {
            return
        }
        viewModel.filterLoading.emit(true)
        val view: BaseBoardView? = when (filter.toType()) {
            FilterType.SQUID_GAME -> {
                when (filter.id) {
                    FilterID.SQUID_LIGHTFAKE.id, FilterID.SQUID_LIGHTMAN.id -> RedLightView(requireContext())
                    FilterID.SQUID_DALGONAMAN.id, FilterID.SQUID_DALGONANOSE.id -> DalgonaView(requireContext())
                    else -> null
                }
            }

            FilterType.BATTLE_CHALLENGE -> {
                when (filter.id) {
                    FilterID.BATTLE_SQUID_MATH.id,
                    FilterID.BATTLE_SQUID_MATH_2.id,
                    FilterID.BATTLE_SQUID_MATH_3.id -> {
                        NodeGraphView(requireContext())
                    }

                    FilterID.BATTLE_PUZZLE.id -> {
                        PuzzleView2(requireContext())
                    }

                    FilterID.BATTLE_PUZZLE_2.id -> PuzzleView(requireContext())

                    FilterID.BATTLE_MATCH.id -> {
                        BattleImageView(requireContext())
                    }

                    else -> {
                        // Any battle id not matched above uses the generic BattleView.
                        BattleView(requireContext())
                    }
                }
            }

            FilterType.COLORING_CHALLENGE -> {
                when (filter.id) {
                    FilterID.COLORING_SQUID_HAIR.id -> HairMatchView(requireContext())
                    FilterID.COLORING_SQUID_GAME.id -> SquidColoringView(requireContext())
                    else -> ColoringBoardView(requireContext())
                }
            }

            FilterType.GUESS_CHARACTER -> {
                when (filter.id) {
                    FilterID.GUESS_MOTHER_DAUGHTER.id -> DualGuessView(requireContext())
                    else -> FaceGuessView(requireContext())
                }
            }

            FilterType.RANKING_CHALLENGE -> {
                when (filter.id) {
                    FilterID.RANKING_THISORTHAT.id -> GuessCardView(requireContext())
                    FilterID.RANKING_WORLDCUP.id -> QuizRoundView(requireContext())
                    FilterID.RANKING_LOVEHATE.id, FilterID.RANKING_MARRY.id -> RankingView(requireContext())
                    else -> QuizRankingView(requireContext()).apply {
                        if (filter.id == FilterID.RANKING_BLACKMAN.id) {
                            markAdapterChanged()
                        }
                    }
                }
            }

            else -> RedLightView(requireContext())
        }
        // Clearing first keeps at most one board in the container; a null board leaves it empty.
        binding!!.filterContainer.let {
            it.removeAllViews()
            if (view != null) {
                it.addView(view)
            }
        }

        cameraView = view
        // The board is attached to the camera before its data is bound; a filter without
        // dataConfig keeps the board's own defaults.
        view?.setCamera(binding!!.camera)
        val dataConfig = filter.dataConfig
        Log.d("TAG::", "dataConfig: $view -- $dataConfig")
        if (dataConfig != null) {
            cameraView?.bindData(dataConfig)
        }
        viewModel.filterLoading.emit(false)
    }

    override fun onStartSetup() {
        logFragmentEvent("osv_prerecord", null)
        // The snap helper settles the nearest item in the center, which is where
        // CenterSnapScrollListener reads the selected position.
        LinearSnapHelper().attachToRecyclerView(binding!!.content.recycler)

        val recycler = binding!!.content.recycler
        recycler.adapter = filterAdapter
        recycler.itemAnimator = null
        // The layout manager is replaced here, after the snap helper was attached, so selection by
        // center position relies on this horizontal ZoomCenterLinearLayoutManager.
        recycler.layoutManager = ZoomCenterLinearLayoutManager(RecyclerView.HORIZONTAL, false)
        // Side padding that lets the first and last 80dp items reach the center
        val padding = (recycler.resources.displayMetrics.widthPixels
                - (80 * Resources.getSystem().displayMetrics.density).toInt()) / 2
        // For example, a 1080 px wide screen at density 3 gives 80dp = 240 px, so (1080 - 240) / 2
        // = 420 px of padding on each side.
        recycler.setPadding(padding, 0, padding, 0)

        val timeLimitList = binding!!.content.timeLimitList
        timeLimitList.adapter = timeLimitAdapter
        timeLimitList.itemAnimator = DefaultItemAnimator()
        val countdownList = binding!!.tools.countdownList
        countdownList.adapter = countdownAdapter
        countdownList.itemAnimator = DefaultItemAnimator()

        // Two detectors built from different DetectorOptions values are installed; both are
        // released through previewHolder.close in onDestroyView.
        previewHolder.primaryDetector = createDetector(DetectorOptions(1))
        previewHolder.secondaryDetector = createDetector(DetectorOptions(0))

        // A selected TextView is what lets marquee scrolling run, so long sound names can scroll.
        binding!!.sound.soundName.isSelected = true
        val idle = VideoRecordState.IDLE
        // Every setup starts from IDLE; setRecordState is called only when the state differs, so
        // an IDLE state is not set again.
        if (viewModel.recordState.value != idle) {
            viewModel.setRecordState(idle)
        }
        // CameraView opens, closes and is destroyed with the view lifecycle rather than the
        // fragment's longer lifecycle.
        binding!!.camera.setLifecycleOwner(viewLifecycleOwner)
        binding!!.camera.apply {
            mode = Mode.VIDEO
            setUseDeviceOrientation(false)
            // Frames for processing come from a pool of 3, are handled by 2 executors and are
            // downscaled to at most 240x240 pixels.
            setFrameProcessingPoolSize(3)
            setFrameProcessingExecutors(2)
            setFrameProcessingMaxWidth(240)
            setFrameProcessingMaxHeight(240)
            audio = Audio.ON
            // Recorded audio is AAC at 320000 bits per second.
            audioBitRate = 320000
            audioCodec = AudioCodec.AAC
        }
        lifecycle.addObserver(cameraObserver)

        // A result without a "sound" entry passes null and clears the selected sound; a missing
        // "filter" entry in the next result changes nothing.
        onFragmentResult("sound_chosen") { _, bundle ->
            viewModel.setSelectedSound(bundle.getParcelable("sound"))
        }
        onFragmentResult("filter_chosen") { _, bundle ->
            bundle.getParcelable<Filter>("filter")?.let { viewModel.updateFilter(it) }
        }
        // Fills binding.nativeAd using the "native_camera_2" key; showNativeAdOrFallback gets the
        // banner and bottom-ad views together with the "banner_camera" and "native_camera_1" keys.
        loadNativeAd(binding!!.nativeAd, "native_camera_2")
        showNativeAdOrFallback("banner_camera", "native_camera_1", binding!!.banner, binding!!.bottomAd)
    }

    override fun observeFlows() {
        collectFlow(viewModel.countdownSelectors) { value ->
            CountdownListSync(this, value)
        }
        collectFlow(viewModel.timeLimitSelectors) { value ->
            timeLimitAdapter.submitList(value)
        }
        // Outside IDLE the carousel is INVISIBLE rather than GONE, so it keeps its layout space
        // but takes no touches and the filter cannot change during countdown or recording.
        collectFlow(viewModel.recordState) { state ->
            binding!!.content.recycler.visibility =
                if (state == VideoRecordState.IDLE) View.VISIBLE else View.INVISIBLE
            VideoRecordStateHandler(this, state)
        }
        collectFlow(viewModel.timerText) { value ->
            CountdownTextUpdater(this, value)
        }
        collectFlow(viewModel.countdownSeconds) { value ->
            CountdownTickHandler(this, value)
        }
        collectFlow(viewModel.selectedSound) { sound ->
            SoundDisplayHandler(this, sound)
        }
        collectFlow(viewModel.filterLoading) { value ->
            VisibilityToggleHandler(this, value)
        }
        // filters pairs the selected position (first) with the filter list (second).
        // FilterListHandler also builds the board of the filter marked selected in the list.
        collectFlow(viewModel.filters) { value ->
            FilterListHandler(this, value)
        }
    }

    /**
     * Brings the filter at [index] to the center of the carousel.
     */
    fun scrollToFilter(index: Int) {
        binding?.content?.recycler?.scrollToPosition(index)
    }

    /**
     * Reads the list that the view model currently holds. An empty list does nothing, and a
     * non-empty list is indexed directly by the position from the scroll listener.
     */
    fun selectFilter(index: Int) {
        val adapterList = viewModel.filters.value.second
        if (adapterList.isEmpty()) {
            return
        }
        val filter = adapterList[index]
        viewModel.updateFilter(filter)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A list that is INVISIBLE becomes VISIBLE, and one in any other state, including
            // GONE, becomes INVISIBLE.
            R.id.timer_button -> {
                logFragmentEvent("click_countdown_item", null)
                val countdownList = binding!!.tools.countdownList
                countdownList.visibility =
                    if (binding!!.tools.countdownList.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
            }

            R.id.flip_button -> {
                val camera = binding!!.camera
                when (camera.facing) {
                    Facing.BACK -> camera.facing = Facing.FRONT
                    Facing.FRONT -> camera.facing = Facing.BACK
                }
                // The event records the facing after the switch.
                logFragmentEvent(
                    "click_swipe_camera", mapOf("director" to binding!!.camera.facing.name)
                )
            }

            // Tapping while recording moves to STOP; otherwise it moves to COUNTDOWN, so recording
            // starts only after the countdown rather than at once.
            R.id.play_button, R.id.play_icon -> {
                if (binding!!.camera.isTakingVideo) {
                    logFragmentEvent("click_pause_playing", null)
                    viewModel.setRecordState(VideoRecordState.STOP)
                } else {
                    logFragmentEvent("click_play_detailed", null)
                    viewModel.setRecordState(VideoRecordState.COUNTDOWN)
                }
            }

            binding!!.sound.root.id -> {
                logFragmentEvent("click_sound", null)
                // With no sound chosen, the picker receives a Sound flagged isNone instead of
                // null.
                val sound = viewModel.selectedSound.value ?: Sound(isNone = true)
                val bundle = Bundle()
                // Sound is put into the bundle as Parcelable if it implements that; otherwise it
                // must be Serializable, and if it is neither an UnsupportedOperationException is
                // thrown before navigation.
                if (Parcelable::class.java.isAssignableFrom(Sound::class.java)) {
                    bundle.putParcelable("sound", sound as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Sound::class.java)) {
                        throw UnsupportedOperationException(
                            Sound::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("sound", sound as Serializable)
                }
                navigateWithBundle(R.id.sound, bundle)
            }

            binding!!.tools.filterButton.id -> {
                logFragmentEvent("click_other_filter_preview", null)
                val filters = viewModel.filters.value
                val position = filters.first
                val adapterList = filters.second
                // A negative position means nothing is selected; the return leaves onClick without
                // navigating.
                if (position < 0 || adapterList.isEmpty()) {
                    return
                }
                val filter = adapterList[position]
                // The filter selected in the carousel goes to the filter screen through
                // FilterFragmentArgs; its pick comes back through the "filter_chosen" result.
                navigateWithBundle(R.id.filter, FilterFragmentArgs(filter).toBundle())
            }

            binding!!.sound.closeButton.id -> {
                logFragmentEvent("click_X_sound_preview", null)
                // Clearing the sound reaches the UI through the selectedSound flow and
                // SoundDisplayHandler.
                viewModel.setSelectedSound(null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The detectors are released after the view is torn down, matching their setup in
        // onStartSetup for each new view.
        previewHolder.close()
    }

    override fun onResume() {
        super.onResume()
        // The camera is opened only when not already open, so resuming twice does not open it
        // again.
        if (binding!!.camera.isOpened.not()) {
            binding!!.camera.open()
        }
        // The logged screen name depends on whether recording is in progress at the time of
        // resume.
        logScreenView(
            if (binding!!.camera.isTakingVideo) "DetailVideo_Recording" else "DetailVideo_PreRecord"
        )
    }
}

package app.coloring.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import coil.ImageLoader
import coil.request.ImageRequest
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import encoding.DetectorFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.media.FaceDetectorHelper
import ui.media.ImageConverter
import vision.DetectorSpec
import java.util.concurrent.ExecutionException

/**
 * Base for camera-driven boards: feeds every camera frame to processFrame and owns a Main-thread
 * scope that stop and onDetachedFromWindow cancel.
 */
abstract class BaseBoardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), KoinComponent {
    val layoutInflater: LayoutInflater by lazy(LazyThreadSafetyMode.NONE) { LayoutInflater.from(context) }
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Once cancelled, the scope
     * stays cancelled, so later launch calls do nothing.
     */
    val viewScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    val imageConverter by inject<ImageConverter>()
    val faceDetector: FaceDetectorHelper by inject<FaceDetectorHelper>()
    var cameraView: CameraView? = null
    /**
     * One shared instance, so that stop removes the same processor object that setCamera added.
     */
    private val cameraListener = object : FrameProcessor {
        override fun process(frame: Frame) {
            processFrame(
                frame = frame
            )
        }
    }

    /**
     * Both detectors are set at construction, before setCamera can deliver any frame.
     */
    init {
        faceDetector.apply {
            primaryDetector = DetectorFactory.create(DetectorSpec(1))
            secondaryDetector = DetectorFactory.create(DetectorSpec(0))
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    open fun processFrame(frame: Frame) {

    }

    /**
     * Loads all URLs at once and suspends until every request ends; the drawables are discarded.
     * An empty list returns at once.
     */
    suspend fun preloadImages(urls: List<String>) {
        coroutineScope {
            urls.map { url ->
                async {
                    ImageLoader.Builder(context).build().execute(
                        ImageRequest.Builder(context).data(url).build()
                    ).drawable != null
                }
            }.awaitAll()
        }
    }

    var _isRunning = false

    var isRunning: Boolean
        get() = _isRunning
        set(value) {
            _isRunning = value
        }

    /**
     * Same flag as isRunning, under the name the boards read and set.
     */
    var running: Boolean
        get() = _isRunning
        @JvmName("setRunningFlag") set(value) {
            _isRunning = value
        }

    /**
     * Set by boards once their round has begun.
     */
    var started = false

    /**
     * Inflates layoutRes into this board (added as its only new child) and returns the binding
     * that the binding block builds from the inflated root.
     */
    fun <T> inflate(@LayoutRes layoutRes: Int, binding: View.() -> T): T {
        val root = layoutInflater.inflate(layoutRes, this, false)
        addView(root)
        return root.binding()
    }

    /**
     * Runs block on viewScope (Main); exceptions are printed instead of passed to the thread.
     */
    fun launchInViewScope(block: suspend CoroutineScope.() -> Unit) {
        viewScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
            block = block
        )
    }

    /**
     * Entry for a filter's data: stores the configs through setDataConfig. Boards override it to
     * bind their own config types.
     */
    open suspend fun bindData(list: List<BaseDataConfig>) {
        setDataConfig(list)
    }

    /**
     * An empty list keeps the previous configs.
     */
    open suspend fun setDataConfig(list: List<Any?>) {
        if (list.isNotEmpty()) {
            _dataConfigs = list as List<BaseDataConfig>
            Log.d("TAG::", "setDataConfig : $list")
        }
    }

    open fun start2() {
        _isRunning = true
    }

    /**
     * Called when recording starts: the board's round begins (start2 by default).
     */
    open fun start() {
        start2()
    }

    /**
     * Unregisters the frame processor, so processFrame gets no more frames from this camera.
     */
    open fun stop() {
        viewScope.cancel()
        _isRunning = false
        cameraView?.let {
            cameraListener.let(it::removeFrameProcessor)
        }
        cameraView = null
    }

    /** The round is won: the board stops running. */
    open fun onWin() {
        _isRunning = false
    }

    /** The round is lost: the board stops running. */
    open fun onLose() {
        _isRunning = false
    }

    var _dataConfigs = emptyList<BaseDataConfig>()

    val dataConfigs: List<BaseDataConfig>
        get() = _dataConfigs

    fun setCamera(cameraView: CameraView) {
        this.cameraView = cameraView
        cameraListener.let(cameraView::addFrameProcessor)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewScope.cancel()
        // The detector is closed here and never reopened in this class.
        faceDetector.close()
    }


    companion object {
        /**
         * Same as the member launchInViewScope, for callers holding the board from outside.
         */
        @JvmStatic
        fun launchInViewScope(board: BaseBoardView, block: suspend CoroutineScope.() -> Unit) {
            board.launchInViewScope(block)
        }

        /**
         * Runs on viewScope (Main), and prints exceptions instead of passing them to the thread.
         */
        fun BaseBoardView.launch(
            block: suspend CoroutineScope.() -> Unit
        ) {
            viewScope.launch(
                CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
                block = block
            )
        }
    }
}

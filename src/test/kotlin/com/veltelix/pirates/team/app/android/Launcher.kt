package com.veltelix.pirates.team.app.android

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.lorvitro.AppComponents
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import ads.engine.events.TaggedRunnable
import com.veltelix.pirates.team.app.android.data.model.Video
import androidx.viewpager2.widget.ViewPager2
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import com.google.android.gms.ads.StandInAds
import java.io.File
import java.time.Duration
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import detector.ObjectDetector

/**
 * The start command, not a test (its name doesn't match Surefire's *Test): Robolectric creates MainApplication,
 * then MainActivity, and the typed steps drive it.
 *   mvn -q test -Prun -Dsteps='dump; click videos; dump; shot target/shot.png'
 * steps: challenge <filterId> <soundId> | touch <id-name> <fx> <fy> | click <id-name> | clicktext <text> | type <id-name> <text> | back | wait <ms> | dump | shot <file.png>
 *        | network off|on (the registered network callbacks hear the default network lost / available)
 *        | saved <n> (n saved recordings in place, for My videos)
 *        | swipe <id-name>
 *        | grant | deny (camera + microphone granted, a pending request answered; deny answers it denied)
 *        | remote <key> <value> (a remote-config default, e.g. remote enable_guide_line true)
 *        | adfill [off] (stand-in ad loads report a loaded ad from now on) | adclose (closes the full-screen ad on screen)
 *        | face <rollDegrees> [x y] | face none (the head in front of the camera; one camera frame goes to the board)
 *        | tap <id-name> <n> (taps the n-th item, from 1, of that list: its first clickable view)
 *        | drag <id-name> [<to-id-name>] (one finger stroke across the middle of the view, left to right; with a second
 *          view: the finger carries the view until its top-left corner is on the other's)
 * (swipe drags a ViewPager2 one page forward, as a finger would; it prints the page it settled on)
 * Intents that the app starts (share, e-mail, settings panels, URLs) are printed after each step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The camera is a device: CameraView runs on the stand-in ShadowCameraView. The boards time their shuffles by the
// wall clock (System.currentTimeMillis): instrumented, they read the app's clock that wait moves.
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowCameraView::class],
    instrumentedPackages = ["com.otaliastudios.cameraview", "app.coloring.view"]
)
class Launcher {
    @Test
    fun run() {
        // Steps split on ';' or newlines; blank steps are dropped. With no steps it only dumps the
        // screen.
        val steps = (System.getProperty("steps")?.takeIf { it.isNotBlank() } ?: "dump").split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
        // Leading remote and adfill steps hold from the app's start on (the splash fetches config and preloads ads).
        val early = steps.takeWhile { parse(it).first in setOf("remote", "adfill") }
        for (step in early) {
            println("> $step")
            parse(step).let { (cmd, arg) -> configure(cmd, arg) }
        }
        // setup takes the activity through create, start and resume, with the splash running.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        for (step in steps.drop(early.size)) {
            val (cmd, arg) = parse(step)
            println("> $step")
            val activity = controller.get() // a new instance after the activity is recreated (e.g. a language change)
            when (cmd) {
                "click" -> byIdName(activity, arg!!).performClick()
                "clicktext" -> await { dialogView()?.let { byText(it, arg!!) } ?: byText(activity.window.decorView, arg!!) }?.performClick() ?: error("no view with text '$arg'")
                "type" -> arg!!.split(Regex("\\s+"), 2).let { (id, text) -> (byIdName(activity, id) as EditText).setText(text) }
                // Opens a challenge's camera the way a video's "try now" does (TaggedRunnable kind 1 on home).
                "challenge" -> arg!!.split(Regex("\\s+"), 2).let { (filterId, soundId) ->
                    val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host)!!
                    // Looks through all child fragments, not only the primary one. It throws if
                    // home is no longer there.
                    val home = host.childFragmentManager.fragments.first { it is HomeFragment }
                    TaggedRunnable(1, home, Video(filterId = filterId, soundId = soundId)).run()
                }
                "swipe" -> swipe(byIdName(activity, arg!!) as ViewPager2)
                "drag" -> arg!!.split(Regex("\\s+")).let { ids -> drag(byIdName(activity, ids[0]), ids.getOrNull(1)?.let { byIdName(activity, it) }) }
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "saved" -> saveRecordings(arg?.toInt() ?: 1)
                "wait" -> repeat(((arg?.toLong() ?: 500) + 15).toInt() / 16) { Thread.sleep(4); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) } // a frame at a time; background threads get a quarter of it in real time
                "dump" -> { dump(activity.window.decorView, ""); dialogView()?.let { println("dialog:"); dump(it, "  ") } }
                "shot" -> shot(activity.window.decorView, File(arg ?: "target/shot.png"))
                "network" -> network(activity, arg == "on")
                "grant", "deny" -> permissions(activity, cmd == "grant")
                "remote", "adfill" -> configure(cmd, arg)
                "adclose" -> println(if (StandInAds.dismissShown()) "full-screen ad closed" else "no full-screen ad on screen")
                "face" -> faceInFront(activity, arg!!)
                "touch" -> arg!!.split(Regex("\\s+")).let { (id, fx, fy) -> touchAt(byIdName(activity, id), fx.toFloat(), fy.toFloat()) }
                "tap" -> arg!!.split(Regex("\\s+")).let { (id, n) -> tapItem(byIdName(activity, id) as ViewGroup, n.toInt()) }
                else -> error("unknown step '$cmd'")
            }
            // Lets each step's posted work land before the started intents are printed.
            idle()
            printIntents()
        }
        if (controller.get().isFinishing) println("(activity finishing)")
    }

    /** A step's command and its argument (the rest of the step, if any). */
    private fun parse(step: String) = step.split(Regex("\\s+"), 2).let { it[0] to it.getOrNull(1) }

    /** The steps that need no screen: a remote-config default ("key value"), or whether stand-in ad loads fill. */
    private fun configure(cmd: String, arg: String?) {
        // Any argument but "off", including none, turns fill on.
        if (cmd == "adfill") StandInAds.fill = arg != "off" // stand-in ad loads from now on report a loaded ad
        else arg!!.split(Regex("\\s+"), 2).let { (key, value) -> FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(key to value)) }
    }

    // Background work (Room queries, the DataStore file) posts back to the main thread: let it, a few times.
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    /**
     * A view that the app may still be putting up (lists load off the main thread, then lay out): looked for up to
     * 3 s, a frame of the app's clock at a time, as a user waits for it.
     */
    private fun <T> await(find: () -> T?): T? {
        // 100 rounds of 16 ms app clock and 30 ms real time, about 3 s. It returns null when
        // nothing turns up, and callers turn that into an error.
        repeat(100) { find()?.let { return it }; Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        return find()
    }

    /** The dialog on top of the activity, if one shows (dump and clicktext look there first). */
    private fun dialogView(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** saved <n>: n recordings in place as SaveFaceVideo leaves them (a file under Meme Filter and its video_local row), a day apart. */
    private fun saveRecordings(n: Int) {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.filesDir, "Meme Filter").apply { mkdirs() }
        val dao = GlobalContext.get().get<AppComponents>().videoDao
        repeat(n) { i ->
            val date = System.currentTimeMillis() - (n - 1 - i) * 86_400_000L
            val file = File(dir, "face_draw_$date.mp4").apply { writeBytes(ByteArray(16)) }
            runBlocking { dao.insert(VideoLocal(0, file.absolutePath, date)) }
            println("saved ${file.absolutePath}")
        }
    }

    /**
     * grant: the camera and microphone permissions are granted (and a pending request is answered granted);
     * deny: a pending request is answered denied. Each is answered through the activity's own result path.
     */
    private fun permissions(a: Activity, grant: Boolean) {
        val asked = answerPermissionRequest(a, grant) ?: return
        println("permission request $asked answered ${if (grant) "granted" else "denied"}")
    }

    /** face <roll> [x y]: a head in front of the camera, rolled that many degrees, centred at x y of the 240x240 frame. */
    private fun faceInFront(a: Activity, arg: String) {
        val host = (a as MainActivity).supportFragmentManager.findFragmentById(R.id.fragment_nav_host)!!
        val camera = host.childFragmentManager.primaryNavigationFragment as CameraFragment
        // The numbers are roll, then x and y; x and y default to the frame's centre, 120.
        ObjectDetector.faceInView = if (arg == "none") null else arg.split(Regex("\\s+")).map { it.toFloat() }.let { n ->
            headInView(n[0], n.getOrElse(1) { 120f }, n.getOrElse(2) { 120f })
        }
        cameraFrame(camera.binding!!.camera)
    }

    private fun tapItem(list: ViewGroup, n: Int) {
        // Depth-first: the item itself if clickable, else its first clickable descendant in child
        // order.
        fun clickable(v: View): View? = if (v.isClickable) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (clickable(list.getChildAt(n - 1) ?: error("no item $n")) ?: error("item $n has nothing to tap")).performClick()
    }

    /** touch <id-name> <fx> <fy>: a finger down and up at that fraction of the view's width and height. */
    private fun touchAt(v: View, fx: Float, fy: Float) = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
        // Coordinates are in the view's own space, since the event goes straight to it: fx 0.5, fy
        // 0.5 is the centre.
        android.view.MotionEvent.obtain(0, 0, it, v.width * fx, v.height * fy, 0).also { e -> v.dispatchTouchEvent(e); e.recycle() }
    }

    private fun network(a: Activity, on: Boolean) {
        val connectivity = shadowOf(a.getSystemService(ConnectivityManager::class.java))
        // Each call makes a fresh network with id 1. Only the callbacks registered at that moment
        // hear it.
        val net = ShadowNetwork.newInstance(1)
        connectivity.networkCallbacks.forEach { if (on) it.onAvailable(net) else it.onLost(net) }
    }

    private fun printIntents() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // Draining the queue means each started intent is printed once.
            val intent = app.nextStartedActivity ?: break
            // A chooser carries the real intent in EXTRA_INTENT; its extras are printed too.
            val inner = intent.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)
            println("intent: $intent${inner?.let { " -> $it ${it.extras?.keySet()?.associateWith { k -> it.extras?.get(k) }}" } ?: ""}")
        }
    }

    private fun swipe(pager: ViewPager2) {
        val length = if (pager.orientation == ViewPager2.ORIENTATION_VERTICAL) pager.height else pager.width
        pager.beginFakeDrag()
        // 10 steps of 6% move the page 60% of its length, past half, so it settles one page on. A
        // negative offset moves forward.
        repeat(10) { pager.fakeDragBy(-length * 0.06f) }
        pager.endFakeDrag()
        // Gives the settle animation 1 s of app clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        println("page ${pager.currentItem} of ${pager.adapter?.itemCount}")
    }

    private fun drag(v: View, to: View? = null) {
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val end = to?.let { t -> IntArray(2).also { t.getLocationOnScreen(it) } }
        // Screen (raw) coordinates; the event goes straight to the view.
        val x0 = at[0] + if (end == null) v.width * 0.1f else v.width / 2f
        val y0 = at[1] + v.height / 2f
        val dx = if (end == null) v.width * 0.8f else (end[0] - at[0]).toFloat()
        val dy = if (end == null) 0f else (end[1] - at[1]).toFloat()
        fun touch(action: Int, f: Float) = android.view.MotionEvent.obtain(0, 0, action, x0 + dx * f, y0 + dy * f, 0).also {
            // Only the stroke without a target is shifted into the view's own coordinates. The
            // carried drag keeps raw screen coordinates.
            if (end == null) it.setLocation(it.x - at[0], it.y - at[1]) // the scratch card reads view coordinates
            v.dispatchTouchEvent(it); it.recycle()
        }
        touch(android.view.MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, i / 10f)
        touch(android.view.MotionEvent.ACTION_UP, 1f)
    }

    private fun byIdName(a: Activity, name: String): View {
        val id = a.resources.getIdentifier(name, "id", a.packageName)
        // getIdentifier gives 0 for a name the app doesn't define.
        require(id != 0) { "no id/$name" }
        return await { a.findViewById<View>(id) } ?: error("id/$name not in the view tree")
    }

    private fun byText(v: View, text: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == text)
            // Returns the nearest clickable ancestor, so clicking reaches the row that owns the
            // text; otherwise the text view itself.
            return generateSequence(v as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: v
        if (v is ViewGroup) for (i in 0 until v.childCount) byText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun dump(v: View, indent: String) {
        if (!v.isShown) return
        // Ids from View.generateViewId have a zero top byte and no resource name, so only ids with
        // a package byte are looked up.
        val id = if (v.id != View.NO_ID && v.id ushr 24 != 0) try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Resources.NotFoundException) { "" } else ""
        val xy = IntArray(2).also { v.getLocationOnScreen(it) }
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val flags = (if (v.isClickable) " clickable" else "") + (if (v.isSelected) " selected" else "")
        println("$indent${v.javaClass.simpleName}$id [${xy[0]},${xy[1]} ${v.width}x${v.height}]$text$flags")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }

    private fun shot(root: View, out: File) {
        // The root must be laid out: createBitmap throws on a zero width or height.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        out.parentFile?.mkdirs()
        // PNG is lossless; the quality argument is ignored.
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${root.width}x${root.height} -> ${out.absolutePath}")
    }
}

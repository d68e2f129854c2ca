package com.veltelix.pirates.team.app.android

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command, not a test (its name doesn't match Surefire's *Test): Robolectric creates MainApplication,
 * then MainActivity, and the typed steps drive it.
 *   mvn -q test -Prun -Dsteps='dump; click videos; dump; shot target/shot.png'
 * steps: click <id-name> | clicktext <text> | type <id-name> <text> | swipe <id-name> | back | wait <ms> | dump | shot <file.png>
 * (swipe drags a ViewPager2 one page forward, as a finger would; it prints the page it settled on)
 * Intents that the app starts (share, e-mail, settings panels, URLs) are printed after each step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    @Test
    fun run() {
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() } ?: "dump"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        for (step in steps.split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (cmd, arg) = step.split(Regex("\\s+"), 2).let { it[0] to it.getOrNull(1) }
            println("> $step")
            when (cmd) {
                "click" -> byIdName(activity, arg!!).performClick()
                "clicktext" -> byText(activity.window.decorView, arg!!)?.performClick() ?: error("no view with text '$arg'")
                "type" -> arg!!.split(Regex("\\s+"), 2).let { (id, text) -> (byIdName(activity, id) as EditText).setText(text) }
                "swipe" -> swipe(byIdName(activity, arg!!) as ViewPager2)
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg?.toLong() ?: 500))
                "dump" -> dump(activity.window.decorView, "")
                "shot" -> shot(activity.window.decorView, File(arg ?: "target/shot.png"))
                else -> error("unknown step '$cmd'")
            }
            idle()
            printIntents()
        }
        if (activity.isFinishing) println("(activity finishing)")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun printIntents() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            val inner = intent.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)
            println("intent: $intent${inner?.let { " -> $it ${it.extras?.keySet()?.associateWith { k -> it.extras?.get(k) }}" } ?: ""}")
        }
    }

    private fun swipe(pager: ViewPager2) {
        val length = if (pager.orientation == ViewPager2.ORIENTATION_VERTICAL) pager.height else pager.width
        pager.beginFakeDrag()
        repeat(10) { pager.fakeDragBy(-length * 0.06f) }
        pager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        println("page ${pager.currentItem} of ${pager.adapter?.itemCount}")
    }

    private fun byIdName(a: Activity, name: String): View {
        val id = a.resources.getIdentifier(name, "id", a.packageName)
        require(id != 0) { "no id/$name" }
        return a.findViewById(id) ?: error("id/$name not in the view tree")
    }

    private fun byText(v: View, text: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == text)
            return generateSequence(v as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: v
        if (v is ViewGroup) for (i in 0 until v.childCount) byText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun dump(v: View, indent: String) {
        if (!v.isShown) return
        val id = if (v.id != View.NO_ID && v.id ushr 24 != 0) try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Resources.NotFoundException) { "" } else ""
        val xy = IntArray(2).also { v.getLocationOnScreen(it) }
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val flags = (if (v.isClickable) " clickable" else "") + (if (v.isSelected) " selected" else "")
        println("$indent${v.javaClass.simpleName}$id [${xy[0]},${xy[1]} ${v.width}x${v.height}]$text$flags")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }

    private fun shot(root: View, out: File) {
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        out.parentFile?.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${root.width}x${root.height} -> ${out.absolutePath}")
    }
}

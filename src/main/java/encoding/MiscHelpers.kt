package encoding

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.cache.SimpleCache
import config.AppsFlyerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Holds the AppsFlyer configuration set up when the application starts. */
object AppConfigHolder {
    /**
     * Stays null until startup sets it, so readers must handle null.
     */
    @JvmField
    var config: AppsFlyerConfig? = null
}

/** The one media cache shared by the audio players of the process. */
object CacheHolder {
    /**
     * A cache folder can be opened by only one SimpleCache at a time, so the players share this
     * one.
     */
    @JvmField
    var cache: SimpleCache? = null
}

/** Builds fragment arguments from key/value pairs. */
object ArgumentsBuilder {
    /**
     * bundleOf throws IllegalArgumentException for value types a Bundle cannot hold.
     */
    @JvmStatic
    fun buildArguments(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}

/** Launches work in a view model's scope. */
object CoroutineLauncher {
    /**
     * The job is cancelled when the view model is cleared.
     */
    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(block = block)
}

/** Visibility helpers, callable as ViewVisibility.x(view). */
object ViewVisibility {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Shows view when visible, otherwise hides it. */
    @JvmStatic
    fun update(view: View, visible: Boolean) {
        // false means GONE, not INVISIBLE, so the view gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** Same lookup as ViewFinder, for bindings written against this name. */
object ViewBindingUtils {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewFinder.findChildViewById(id, root)
}

/** Small list helpers. */
object ListUtils {
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> toArrayList(elements: Collection<T>): ArrayList<T> = ArrayList(elements)

    @JvmStatic
    fun <T> firstOrNullItem(list: List<T>): T? = list.firstOrNull()

    /** The element index places from the end (0 is the last one), or null past the start. */
    @JvmStatic
    fun <T> elementFromEnd(list: List<T>, index: Int): T? = list.getOrNull(list.lastIndex - index)
}

/** JSON helpers. */
object JsonUtils {
    /** Puts value under key unless it is null or empty. */
    @JvmStatic
    fun putOptional(json: JSONObject, key: String, value: String?) {
        // An empty string is left out the same way as null.
        if (!value.isNullOrEmpty()) json.put(key, value)
    }

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

/** Shared preferences of the app. */
object PrefsUtil {
    @JvmStatic
    fun prefs(context: Context): SharedPreferences = getDefaultPreferences(context)

    /**
     * packageName plus "_preferences" is the file name Android's default shared preferences use,
     * so both read the same data.
     */
    @JvmStatic
    fun getDefaultPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

/** Opens ad and privacy links in the browser (or the app that handles them). */
object BannerLaunchUtil {
    /** True when some activity can open url. */
    @JvmStatic
    fun canOpen(context: Context, url: String): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(context.packageManager) != null

    /** The same check, in the form the banner requests call; the three extra values are not used. */
    @JvmStatic
    fun canOpen(context: Context, url: String, extra1: Any?, extra2: Any?, extra3: Any?): Boolean = canOpen(context, url)

    /** Opens url; returns false when no app can. */
    @JvmStatic
    fun open(context: Context, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** Opens url; the extra arguments (tracking info of the caller) are not needed to open it. */
    @JvmStatic
    fun launch(context: Context, url: String, extra1: Any?, extra2: Any?, extra3: Any?): Boolean =
        open(context, url)
}

/**
 * Consent (UMP) settings of the app: the hashed ids of devices that get the debug consent
 * geography. current is the configuration in use, set before consent is requested.
 */
class ConsentConfig(val testDeviceIds: List<String> = emptyList()) {
    /**
     * Stays null until set, so readers must handle the unset case.
     */
    companion object {
        @JvmField
        var current: ConsentConfig? = null
    }
}

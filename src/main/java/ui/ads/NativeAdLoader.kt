/*
 * Picks one recommended app from a remote-config JSON list and binds it into a NativeAdView. load
 * calls getResourceList, which parses the list and sets selectedApp, then reports success or
 * failure to the session callback. bind must run after that: it fills the view from selectedApp,
 * or hides the view when none was chosen. Clicks on the bound view go through BrushClickListener
 * to openApp, which launches the app when it has a launch intent and opens its store page
 * otherwise.
 */
package ui.ads

import contract.NativeAdBinder
import session.AdSessionContext as ShoppableData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.veltelix.NativeApp
import com.veltelix.pirates.team.app.android.R
import com.bumptech.glide.Glide
import com.google.gson.Gson
import analytics.AnalyticsLogger
import app.guideline.ServiceFactory
import di.AppContainer

/**
 * packagePlayStore is the package checked first when choosing, and the package preferred when
 * forcePriorityPackageName is true.
 */
class NativeAdLoader(
    val packagePlayStore: String,
    val forcePriorityPackageName: Boolean
) : NativeAdBinder {

    /**
     * Set only by getResourceList; bind reads it, and a null value hides the ad.
     */
    var selectedApp: NativeApp? = null
    var apps: List<NativeApp>? = null

    /**
     * The view's click listeners receive nativeApp directly, so they keep the app chosen at bind
     * time even if selectedApp changes later.
     */
    override fun bind(view: NativeAdView) {
        val nativeApp = selectedApp
        if (nativeApp != null) {
            // Set icon
            view.iconView?.let {
                Glide.with(it).load(nativeApp.iconUrl).into(it)
            }

            // Set headline
            view.headlineView?.text = nativeApp.title

            // Set body text
            view.bodyView?.text = nativeApp.description

            // Set call-to-action
            view.ctaView?.text = nativeApp.description

            // MediaView shows the cover image
            view.mediaView?.apply {
                // The cover is loaded into a new ImageView that replaces whatever the media view
                // held before, so binding the same view again leaves exactly one image in it.
                val mediaUrl = nativeApp.coverUrl
                val imageView = ImageView(view.context)
                Glide.with(imageView).load(mediaUrl).into(imageView)
                removeAllViews()
                addView(imageView)
            }

            // The countdown view gets a fixed label and a mode 0 listener, which logs the
            // install-button event rather than the general view-click event.
            view.countdownView?.apply {
                text = view.context.getString(R.string.btn_explore)
                setOnClickListener(BrushClickListener(view, this@NativeAdLoader, nativeApp, 0))
            }

            view.ratingBar?.rating = nativeApp.rate

            view.setOnClickListener(
                BrushClickListener(view, this@NativeAdLoader, nativeApp, 1)
            )
            view.visibility = View.VISIBLE
        } else {
            // With no selected app, GONE hides the view and also removes its space from the
            // layout.
            view.visibility = View.GONE
        }
    }

    /**
     * Any exception from getResourceList is reported through onNativeAdFailed instead of being
     * thrown; either way the same loader is returned.
     */
    override fun load(context: Context, shoppableData: ShoppableData): NativeAdBinder {
        try {
            // Lấy danh sách NativeApp
            apps = getResourceList(context)
            // Callback khi load thành công
            shoppableData.onNativeAdLoaded(this)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            // Callback khi load thất bại
            shoppableData.onNativeAdFailed()
        }

        return this
    }

    // ------------------------------------
    // READ RECOMMENDED APPS AND PICK ONE
    // ------------------------------------
    fun getResourceList(context: Context): List<NativeApp> {

        // The remote config comes from the AppContainer that the lazy ServiceFactory initializer
        // returns.
        val appContainer = lazy(ServiceFactory(13)).value as AppContainer
        val json = appContainer.remoteConfig.getString("recommendations")
        // An empty config returns an empty list before any selection, so selectedApp keeps its
        // previous value.
        if (json.isEmpty()) return emptyList()

        // Malformed JSON gives an empty list instead of an exception. The random calls below then
        // throw NoSuchElementException, which load catches and reports as a failure.
        val result: List<NativeApp> = try {
            Gson().fromJson(json, Array<NativeApp>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }

        val packageName = packagePlayStore
        // When packagePlayStore is installed, the first recommendation that is not installed wins.
        // If every entry is installed, the code falls through to the choices below.
        if (context.isInstalled(packageName)) {
            selectedApp = result.filter {
                !context.isInstalled(it.packageName)
            }.firstOrNull()
            if (selectedApp != null) return result
        }

        // With the flag set, the entry whose package equals packagePlayStore is picked when
        // present; otherwise, and whenever the flag is clear, a random entry is picked. The
        // allInstalled result leads to the same choice in both branches.
        selectedApp = if (forcePriorityPackageName) {
            if (context.allInstalled(result)) {
                result.firstOrNull { it.packageName == packageName } ?: result.random()
            } else {
                result.firstOrNull { it.packageName == packageName } ?: result.random()
            }
        } else {
            if (context.allInstalled(result)) {
                result.random()
            } else {
                result.random()
            }
        }

        return result
    }

    companion object {

        /**
         * "Installed" here means the package manager returns a launch intent for the package, so a
         * package with no launchable activity goes to the store branch.
         */
        fun openApp(nativeAdView: NativeAdView, nativeApp: NativeApp) {
            if (nativeAdView.context.isInstalled(nativeApp.packageName)) {
                AnalyticsLogger.logEvent(
                    nativeAdView.context,
                    "open_app_name_installed",
                    hashMapOf("param" to nativeApp.packageName)
                )

                try {
                    val context = nativeAdView.context
                    // getLaunchIntentForPackage can return null; any exception from launching is
                    // caught, logged, and shown as a short "Error" toast.
                    val intent = context.packageManager.getLaunchIntentForPackage(
                        nativeApp.packageName
                    )
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(nativeAdView.context, "Error", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            } else {
                val context = nativeAdView.context
                val packageName = nativeApp.packageName

                // A failure to open the market URI is only printed, and the store event is logged
                // afterwards either way.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://details?id=$packageName")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                AnalyticsLogger.logEvent(
                    nativeAdView.context,
                    "open_app_name_in_store",
                    hashMapOf("param" to nativeApp.packageName)
                )
            }
        }

        // Kiểm tra tất cả app trong list có đã được cài đặt không
        fun Context.allInstalled(list: List<NativeApp>): Boolean {
            // This queries the package manager once per entry and returns true only when every
            // entry has a launch intent; an empty list returns true.
            val map: MutableList<NativeApp> = list.filter {
                this.packageManager.getLaunchIntentForPackage(it.packageName) != null
            }.toMutableList()
            return map.size == list.size
        }

        /**
         * A missing package yields a null launch intent and so false; exceptions from the package
         * manager also map to false.
         */
        fun Context.isInstalled(packageName: String): Boolean {
            return try {
                this.packageManager.getLaunchIntentForPackage(packageName) != null
            } catch (e: Exception) {
                false
            }
        }
    }
}

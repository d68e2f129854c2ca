/*
 * Serves as an ad load callback and a view binding whose untyped fields are filled per constructor
 * and cast back when used. onLoaded passes the loaded view to the callback held in loader.
 * onFailed falls back to another unit: it reads a delay from the shared banner config, removes the
 * failed unit from the list and asks the OpenAdLoader to show a native ad from the units left,
 * into the container held in adapter.
 */
package app.ads.parser

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.WorkDatabase
import contracts.AdLoadCallback
import adconfig.AdConfig
import adconfig.AdConfigHolder
import adconfig.AdUnit
import adconfig.BannerConfig
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.work.WorkerParameters.RuntimeExtras as Extras
import app.ads.interstitial.OpenAdLoader
import java.util.ArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SharedElementHolder(
  val loader: Any?,
  val config: Any?,
  val views: Any?,
  val unit: Any?,
  val containerView: Any?,
  val adName: Any?,
  val oid: Any?,
  var adapter: Any?
) :
    AdLoadCallback, ViewBinding {

  constructor() :
      this(
          Rect(),
          Rect(),
          Rect(),
          Rect(),
          Rect(),
          Rect(),
          Rect(),
          Rect()
      )

  /**
   * Stores the work arguments in a different order from the parameters: the application context
   * goes into loader, the processor into config, the executor into views and a new RuntimeExtras
   * into adapter.
   */
  constructor(
    context: Context,
    workConfig: androidx.work.Configuration,
    executor: androidx.work.impl.utils.taskexecutor.TaskExecutor,
    processor: androidx.work.impl.foreground.ForegroundProcessor,
    database: WorkDatabase,
    spec: androidx.work.impl.model.WorkSpec,
    tags: ArrayList<*>
  ) :
      this(
          context.applicationContext,
          processor,
          executor,
          workConfig,
          database,
          spec,
          tags,
          Extras()
      )

  override fun onLoaded(view: View?) {
    (loader as AdLoadCallback?)?.onLoaded(view)
  }

  override fun onFailed() {
    val ctx = config as androidx.fragment.app.FragmentActivity
    val activity = ctx as androidx.appcompat.app.AppCompatActivity
    if (AdConfigHolder.instance == null) {
      AdConfigHolder.instance = AdConfigHolder(ctx)
    }
    val holder = AdConfigHolder.instance!!
    val g5Config: AdConfig? = holder.config
    val mediationConfig = g5Config?.bannerConfig as BannerConfig?
    val delayTime = mediationConfig?.delay ?: 0

    val container = adapter as ViewGroup
    val second = oid as String
    val first = adName as String
    val bannerUnit = unit as AdUnit
    @Suppress("UNCHECKED_CAST")
    val list = views as ArrayList<AdUnit>
    // The delay is in seconds and is 0 when no config or banner config is loaded, so the fallback
    // runs at once; a delay of 3 waits 3000 ms in the activity's lifecycleScope, which drops the
    // wait if the activity is destroyed first.
    if (delayTime > 0) {
        activity.lifecycleScope.launch {
          delay(delayTime * 1000L)
          // The failed unit leaves the shared list before the retry, so showNativeAd gets only the
          // units not yet tried.
          list.remove(bannerUnit)
          (containerView as OpenAdLoader).showNativeAd(
              ctx,
              first,
              second,
              list,
              container,
              loader as AdLoadCallback?,
          )
        }
    } else {
      list.remove(bannerUnit)
      (containerView as OpenAdLoader).showNativeAd(
          ctx,
          first,
          second,
          list,
          container,
          loader as AdLoadCallback?,
      )
    }
  }

  override fun getRoot(): View = loader as ConstraintLayout

  companion object {
    @JvmStatic
    fun scaleRectInto(source: Rect, target: Rect) =
        target.set(
            ViewUtils.scale(source.left),
            ViewUtils.scale(source.top),
            ViewUtils.scale(source.right),
            ViewUtils.scale(source.bottom)
        )
  }
}

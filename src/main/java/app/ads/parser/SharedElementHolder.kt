package app.ads.parser

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.WorkDatabase
import app.ads.interstitial.AdLoadListener
import app.ads.config.AdConfigHolder
import app.ads.config.AdUnit
import app.ads.config.BannerConfig
import app.ads.interstitial.Extras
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
    AdLoadListener, g2.a_2 {

  /**
   * Eight empty rectangles fill the eight slots.
   */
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
   * The work arguments fill the slots in this order, with the application context first and a
   * fresh Extras last.
   */
  constructor(
    context: Context,
    workConfig: androidx.work.a_2,
    executor: y2.a_2,
    processor: n2.e_2,
    database: WorkDatabase,
    spec: v2.n_2,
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

  override fun onAdLoaded(view: View) {
    (loader as AdLoadListener?)?.onAdLoaded(view)
  }

  override fun startWork() {
    val ctx = config as androidx.fragment.app.H_2
    val activity = ctx as k.h_2
    // The config holder is created once, from the first activity that gets here.
    if (AdConfigHolder.instance == null) {
      AdConfigHolder.instance = AdConfigHolder(ctx)
    }
    val holder = AdConfigHolder.instance!!
    val g5Config: x4.g5_2? = holder.getConfig()
    val mediationConfig = g5Config?.b as BannerConfig?
    val delayTime = mediationConfig?.delay ?: 0

    val container = adapter as ViewGroup
    val second = oid as String
    val first = adName as String
    val bannerUnit = unit as AdUnit
    @Suppress("UNCHECKED_CAST")
    val list = views as ArrayList<Any?>
    // The delay is in seconds: 3 waits 3000 ms. The unit is removed only after waiting.
    if (delayTime > 0) {
        androidx.lifecycle.X_2.f(activity).launch {
          delay(delayTime * 1000L)
          // The list passed to showNativeAd never contains bannerUnit.
          list.remove(bannerUnit)
          (containerView as OpenAdLoader).showNativeAd(
              ctx,
              first,
              second,
              list,
              container,
              loader as AdLoadListener?,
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
          loader as AdLoadListener?,
      )
    }
  }

  override fun getRoot(): View = loader as ConstraintLayout

  companion object {
    /**
     * Only target is written. Each edge of source is passed through ViewUtils.scale.
     */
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

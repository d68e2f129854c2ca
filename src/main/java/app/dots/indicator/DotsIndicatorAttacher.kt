/*
 * Connects a dots indicator to a ViewPager2 when mode is 0, or to a ViewPager for any other mode.
 * It reads the pager's adapter and registers an observer that runs a bound action on the indicator
 * when the data changes. It then wraps the pager in a DotsPager, sets it on the indicator and
 * draws the dots. The adapter must already be set before attach is called.
 */
package app.dots.indicator

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.action.BoundAction
import app.holder.TargetHolder
import app.observer.PagerDataObserver
import app.observer.RecyclerDataObserver
import app.pager.PagerBinder
import dots.BaseDotsIndicator
import dots.DotsPager

class DotsIndicatorAttacher(val mode: Int) {

  fun attach(dotsIndicator: BaseDotsIndicator, viewPager: ViewGroup) {
    // Mode 0 attaches to a ViewPager2, any other mode to a ViewPager.
    val adapter: Any? = when (mode) {
      0 -> {
        val viewPager2 = viewPager as ViewPager2
        viewPager2.adapter
      }
      else -> {
        val viewPager1 = viewPager as ViewPager
        viewPager1.adapter
      }
    }

    // This check runs before any observer is registered, so a failed attach leaves nothing
    // registered.
    if (adapter == null) {
      throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
    }

    // The one action created here is handed to whichever observer is registered below.
    val onDataChanged = BoundAction(dotsIndicator, 12)

    when (mode) {
      // A ViewPager2 adapter is a RecyclerView.Adapter, while a ViewPager uses a PagerAdapter with
      // a DataSetObserver.
      0 -> {
        (adapter as RecyclerView.Adapter<*>).registerAdapterDataObserver(RecyclerDataObserver(onDataChanged, 1))
      }
      else -> {
        (adapter as PagerAdapter).registerDataSetObserver(PagerDataObserver(onDataChanged, 1))
      }
    }

    val pager: DotsPager = when (mode) {
      0 -> {
        val viewPager2 = viewPager as ViewPager2
        TargetHolder(viewPager2, 3)
      }
      else -> {
        val viewPager1 = viewPager as ViewPager
        PagerBinder(viewPager1, 4)
      }
    }
    dotsIndicator.setPager(pager)

    // The dots are drawn once here for the current data; the observer only reacts to later
    // changes.
    dotsIndicator.refreshDots()
  }
}

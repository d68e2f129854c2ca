/*
 * Routes clicks from many list rows and ad views through one View.OnClickListener, choosing by
 * kind how owner and item are cast and which callback is called. Adapters build it at bind time
 * with the holder or view object as owner and the bound model as item. Kinds above 10 all fall to
 * the TimeLimitViewHolder branch, and a kind that does not match its owner and item throws
 * ClassCastException.
 */
package app.filter

import android.app.Dialog
import android.view.View
import app.adchoices.MenuAction
import app.ads.parser.AdApiCallbackSender
import app.ads.parser.AdChoicesMenu
import app.ads.parser.ClickBinder
import app.ads.parser.FragmentManagerHolder
import app.ads.parser.TemplateClickBinder
import app.permissions.PermissionRationaleDialog
import app.ranking.QuizItemViewHolder
import app.ranking.RankingViewHolder
import app.sound.CountdownViewHolder
import app.sound.TimeLimitViewHolder
import app.trending.VideoViewHolder
import ads.engine.events.DispatchAdapter
import com.veltelix.pirates.team.app.android.data.model.CountdownSelector
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.TimeLimitSelector
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.data.model.ranking.Quiz
import com.inmobi.media.W6_2
import com.inmobi.media.x7_2
import encoding.DebugLog

class ItemClickListener<T : Any>(val kind: Int, owner: T, val item: Any) : View.OnClickListener {
    val owner: T = owner


    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val vh = owner as FilterItemHolder
                // The holder's listener may be null, in which case the click is ignored.
                vh.listener?.invoke(item as Filter)
            }
            1 -> (owner as VideoViewHolder).onItemClicked.invoke(item as Video)
            2 -> (owner as app.preview.VideoViewHolder).onItemClicked.invoke(item as Video)
            3 -> {
                // When listenerRef yields no menu, the click is only logged.
                val listener = (owner as AdApiCallbackSender).listenerRef.get() as AdChoicesMenu?
                if (listener == null) {
                    DebugLog.log(
                        null,
                        "AdChoicesOptionsView: listener is null, can't call on action click."
                    )
                } else {
                    listener.onActionSelected(item as MenuAction)
                }
            }
            // Passes action code 2 when the clicked view is the binder's primary view and 1 for
            // any other view, together with the view itself.
            4 -> (item as DispatchAdapter).onItemAction(
                if (v === (owner as ClickBinder).primaryView) 2 else 1,
                v
            )
            5 -> (item as DispatchAdapter).onItemAction(
                if (v === (owner as TemplateClickBinder).primaryView) 2 else 1,
                v
            )
            6 -> (owner as QuizItemViewHolder).onClickListener.invoke(item as Quiz)
            7 -> (owner as RankingViewHolder).onClickListener.invoke(item as Quiz)
            8 -> x7_2.a(owner as x7_2, item as W6_2, v)
            9 -> {
                val dialog: Dialog = owner as PermissionRationaleDialog
                val onPositiveAction = item as FragmentManagerHolder
                // The dialog is dismissed before proceed runs, so the positive action starts with
                // the rationale dialog already closed.
                dialog.dismiss()
                onPositiveAction.proceed()
            }
            10 -> (owner as CountdownViewHolder).countdownClickListener.invoke(item as CountdownSelector)
            else -> (owner as TimeLimitViewHolder).timeLimitClickListener.invoke(item as TimeLimitSelector)
        }
    }

}

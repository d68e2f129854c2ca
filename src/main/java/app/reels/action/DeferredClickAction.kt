/*
 * A Runnable that applies a stored boolean, click, to a target chosen by type when it runs. Types
 * 0 and 3 set skipSilenceEnabled on a player and notify its listeners only if the value changes.
 * Type 1 navigates from a reel item fragment, and type 2 launches a task in a view's coroutine
 * scope. Types 4 to 9 pass the flag to library methods. Types 10, 11 and all others either start
 * an ad starter or report a status to it.
 */
package app.reels.action

import ads.chartboost.callback.StarterListener
import ads.chartboost.starter.BannerAdStarter
import ads.chartboost.starter.InterstitialAdStarter
import ads.chartboost.starter.RewardedAdStarter
import ads.chartboost.status.AdStatus
import app.holder.DataHolder
import app.holder.TargetHolder
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelItemFragment
import com.applovin.impl.q1_2
import com.applovin.impl.sg
import com.inmobi.media.A3_2
import com.inmobi.media.Q7_2
import com.inmobi.media.w9_2
import com.my.tracker.MyTracker
import com.my.tracker.obfuscated.k0_2
import encoding.ActivityHelper
import exoplayer.FlagEvent
import core.PlayerHolder as PlayerComponentListener
import legacyplayer.LegacyPlayerListener as MediaComponentListener
import app.coloring.view.GuessCardView as ScopedView
import views.ScopedViewTask
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlinx.coroutines.launch

class DeferredClickAction(
        val target: Any,
        val click: Boolean,
        val type: Int
) : Runnable {


    /**
     * Takes the same values as the primary constructor with click and target swapped, for callers
     * that pass click first.
     */
    constructor(click: Boolean, target: Any, type: Int) : this(target, click, type)

    override fun run() {
        when (type) {
            0 -> {
                val dataHolder = target as DataHolder
                val player = (dataHolder.listener as PlayerComponentListener).player
                // Comparing first means that setting the same value again sends no event.
                if (player.skipSilenceEnabled != click) {
                    player.skipSilenceEnabled = click
                    val event = FlagEvent(click, 1)
                    // The event is sent after the flag is assigned, so listeners see the new
                    // value.
                    player.listeners.sendEvent(23, event)
                }
            }
            // click picks the screen to open: true opens the guideline screen, false opens the
            // filter screen.
            1 -> {
                val reelItemFragment = target as ReelItemFragment
                clickTemplateButton(reelItemFragment, click)
            }
            2 -> {
                val art = target as ScopedView
                // The task runs in the view's scope, so cancelling that scope also stops it.
                art.viewScope.launch(block = ScopedViewTask(art, click, null))
            }
            // This matches type 0 but reads the player through a TargetHolder and tags the event
            // with 2 instead of 1.
            3 -> {
                val holder = target as TargetHolder
                val player = (holder.target as MediaComponentListener).player
                if (player.skipSilenceEnabled != click) {
                    player.skipSilenceEnabled = click
                    val event = FlagEvent(click, 2)
                    player.listeners.sendEvent(23, event)
                }
            }
            // Types 4 to 9 cast target and pass click straight to the named library method, with
            // no checks here.
            4 -> {
                q1_2.a_2.d(target as q1_2.a_2, click)
            }
            5 -> {
                sg.n(target as sg, click)
            }
            6 -> {
                k0_2.c(target as MyTracker.FlushListener, click)
            }
            7 -> {
                A3_2.a(target as A3_2, null, click)
            }
            8 -> {
                Q7_2.y(target as Q7_2, click)
            }
            9 -> {
                w9_2.a(target as Context, click)
            }
            10 ->{
                val audioNotice = target as BannerAdStarter
                val ad = audioNotice.ad
                // When click is true, the ad is started with a listener wrapping this starter;
                // otherwise only a status is reported to it.
                if(click){
                    ad.f(StarterListener(audioNotice), AdStatus(5,0))
                }else{
                    ad.a(AdStatus(2,2))
                }
            }
            11 ->{
                val audioNotice = target as InterstitialAdStarter
                val ad = audioNotice.ad
                if(click){
                    ad.f(StarterListener(audioNotice), AdStatus(5,0))
                }else{
                    ad.a(AdStatus(2,2))
                }
            }
            else ->{
                val audioNotice = target as RewardedAdStarter
                val ad = audioNotice.ad
                if(click){
                    ad.f(StarterListener(audioNotice), AdStatus(5,0))
                }else{
                    ad.a(AdStatus(2,2))
                }
            }
        }

    }

    private fun clickTemplateButton(reelItemFragment: ReelItemFragment, click: Boolean) = with(reelItemFragment){
        if (click) {
            // currentVideo is read once here, while the false branch calls it twice.
            val currentVideo = currentVideo()
            val bundle = Bundle().apply {
                // Parcelable is checked first, so a Video implementing both interfaces is stored
                // as Parcelable; if it implements neither, the exception is thrown before any
                // navigation.
                if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
                    putParcelable("video", currentVideo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
                    putSerializable("video", currentVideo as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            ActivityHelper.navigate(reelItemFragment, R.id.guidelineFragment, bundle)
        } else {
            // The filter and sound ids come from two separate currentVideo calls.
            val filterId = currentVideo().filterId
            val weData =
                currentVideo().soundId
            val bundle = Bundle().apply {
                putString("filterId", filterId)
                putString("soundId", weData)
            }
            ActivityHelper.navigate(reelItemFragment, R.id.filterFragment, bundle)
        }
    }

}

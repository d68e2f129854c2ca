package com.veltelix.pirates.team.app.android.ui.fragments.sound

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.ActionRunnable
import app.filter.ProviderLambda
import app.sounds.SoundAdapter
import app.sounds.SoundFragmentArgs
import app.sounds.SoundFragmentCallbacks
import app.sounds.SoundFragmentProvider
import app.sounds.SoundListCollector
import base.BaseCoroutineView
import com.veltelix.pirates.team.app.android.R
import databinding.SoundFragmentBinding
import encoding.ActivityHelper
import sound.SoundOwnerProducer
import sound.SoundParametersProducer
import sound.SoundViewModel
import ui.media.AudioPlayerObserver
import utils.FlowCollectors

/**
 * The sound list screen: picks the sound a challenge is recorded with. It opens with the sound in its "sound"
 * argument selected ("None" first, then the sounds of `config_sounds`); a tap on a sound selects and plays it
 * (SelectionCallback kind 8), Done returns it as the fragment result `sound_chosen` (SoundFragmentCallbacks kind 1)
 * and back leaves without a result (kind 0, system back ActionRunnable kind 26).
 */
class SoundFragment : BaseCoroutineView<SoundFragmentBinding>() {

    /**
     * Read lazily from the fragment's arguments, so it must not be reached before the arguments
     * are set.
     */
    val args = navArgs<SoundFragmentArgs>()

    /** The sound passed in the "sound" argument. */
    val initialSound: Lazy<Any?> = lazy(SoundFragmentCallbacks(this, 4))

    /**
     * NONE skips the lock of the default lazy, so the view model must only be reached first from
     * one thread. The cast restores the type the provider does not carry.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy: Lazy<SoundViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ProviderLambda(5, this, SoundOwnerProducer(this), SoundParametersProducer(this))
    ) as Lazy<SoundViewModel>

    /** The preview player, released with the screen. */
    val exoPlayerHelper: Lazy<Any?> = lazy(SoundFragmentProvider(this, 0))

    val soundAdapter: Lazy<Any?> = lazy(SoundFragmentCallbacks(this, 5))

    override fun createBinding(layoutInflater: LayoutInflater, viewContainer: ViewGroup?): SoundFragmentBinding =
        SoundFragmentBinding.inflate(layoutInflater, viewContainer, false)

    override fun setupListeners() {
        // Toolbar back (kind 0) and system back (ActionRunnable kind 26) are wired separately.
        binding.toolbar.setOnClickBackListener(SoundFragmentCallbacks(this, 0))
        ActivityHelper.addBackPressCallback(this, ActionRunnable(this, 26))
        // Setting this listener is also what makes the Done button visible.
        binding.toolbar.setOnClickActionButtonListener(SoundFragmentCallbacks(this, 1))
    }

    override fun setupViews() {
        binding.toolbar.setTitle(getString(R.string.sound_list_title))
        // The adapter is created here, on the first access of its lazy.
        binding.list.adapter = soundAdapter.value as SoundAdapter
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // The player lives as long as the screen (it is released when the screen is destroyed).
        val helper = exoPlayerHelper.value as AudioPlayerObserver
        lifecycle.addObserver(helper)
        // The list's flag follows the player: while the preview plays, a refreshed list does not restart it, and the
        // tracking job (kind 2) shows the position of the playing sound.
        helper.player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                viewModelLazy.value.isPlaying.value = isPlaying
                // The tracking job is started on each switch to playing; a pause only clears the
                // flag.
                if (isPlaying) SoundFragmentCallbacks(this@SoundFragment, 2)()
            }
        })
    }

    override fun observeState() {
        FlowCollectors.undispatchedCall(this, viewModelLazy.value.selection, SoundListCollector(this))
    }
}

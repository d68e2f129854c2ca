package com.veltelix.pirates.team.app.android.ui.fragments.sound

import android.os.Build
import androidx.fragment.app.Fragment
import app.filter.ProviderLambda
import com.veltelix.pirates.team.app.android.data.model.Sound
import sound.SoundOwnerProducer
import sound.SoundParametersProducer
import sound.SoundViewModel

/**
 * The sound list screen: picks the sound a challenge is recorded with. It opens with the sound in
 * its "sound" argument selected; a tap on a sound goes through SelectionCallback kind 8 and back
 * goes through ActionRunnable kind 26.
 */
class SoundFragment : Fragment() {

    /** The sound passed in the "sound" argument, or null when none was. */
    val initialSound: Sound?
        get() {
            val args = arguments ?: return null
            return if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("sound", Sound::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable("sound")
            }
        }

    @Suppress("UNCHECKED_CAST")
    val viewModelLazy: Lazy<SoundViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ProviderLambda(5, this, SoundOwnerProducer(this), SoundParametersProducer(this))
    ) as Lazy<SoundViewModel>
}

/*
 * Supplies one of three values on demand, chosen by kind, for a SoundFragment: a player helper
 * resolved from the fragment's Koin scope, the fragment's arguments bundle, or the fragment
 * itself.
 */
package app.sounds

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.veltelix.pirates.team.app.android.ui.fragments.sound.SoundFragment
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import ui.media.AudioPlayerObserver

/**
 * Providers for the sound fragment, chosen by [kind]:
 * - 0: the player helper.
 * - 1: the fragment arguments; throws if they are missing.
 * - otherwise: the fragment itself.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
public class SoundFragmentProvider(
    public val fragment: SoundFragment,
    public val kind: Int,
) : Lambda<Any?>(0),
    Function0<Any?> {
    public override fun invoke(): Any? {
        when (kind) {
            0 -> {

                // Resolved with no qualifier and no parameters, so the scope's default
                // AudioPlayerObserver definition is used.
                return fragment.getKoinScope()
                    .get(
                        AudioPlayerObserver::class,
                        null,
                        null
                    )
            }
            1 -> {
                val target: Fragment = fragment
                val arguments: Bundle? = target.getArguments()
                // Asking for arguments before any were set fails at once instead of passing null
                // onward.
                if (arguments == null) {
                    throw IllegalStateException("Fragment " + target + " has null arguments")
                }
                return arguments
            }
            else -> return fragment
        }
    }
}

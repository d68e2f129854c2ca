package collectors

import androidx.fragment.app.Fragment
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the main activity's flows; [kind] picks what a value does.
 *
 * Kind 8 receives network availability: when the network is down [target] (the wifi screen) is put
 * over the activity's content, when it is back the screen is taken away and the app goes on.
 */
class EventCollector(
    val kind: Int,
    val target: Any,
    val activity: MainActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (kind) {
            8 -> {
                val screen = target as Fragment
                val fragments = activity.supportFragmentManager
                // Adding only when not yet added keeps repeated "down" values from adding the
                // fragment twice, which would throw.
                if (!value && !screen.isAdded) {
                    // commitNow applies the change at once, so isAdded is already correct for the
                    // next value.
                    fragments.beginTransaction().add(android.R.id.content, screen).commitNow()
                } else if (value && screen.isAdded) {
                    fragments.beginTransaction().remove(screen).commitNow()
                }
            }
        }
    }
}

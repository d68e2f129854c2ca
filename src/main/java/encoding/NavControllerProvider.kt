package encoding

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.veltelix.pirates.team.app.android.R

/** The NavController of an activity's main navigation host. */
object NavControllerProvider {
    /**
     * Throws if the activity has no view with fragment_nav_host or no NavController is set on it.
     */
    @JvmStatic
    fun forActivity(activity: Activity): NavController =
        Navigation.findNavController(activity, R.id.fragment_nav_host)
}

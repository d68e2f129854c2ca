package ads.chartboost.adapter

import android.app.Application
import android.content.Context
import app.ui.binding.PuzzleViews

/**
 * Static Application reference holder.
 */
object AppContextHolder {

    /** Pins the Application context. */
    fun attachApplication(context: Context) {
        // Stores applicationContext, not the caller's context, so a passed Activity is not
        // retained.
        ref.application = context.applicationContext as Application
    }

    fun hasApplication(): Boolean = ref.application != null

    val ref = PuzzleViews(1)

    /** The SDK's dependency container (a stand-in: the SDK is not served). */
    val holder = ChartboostDependencies()
}

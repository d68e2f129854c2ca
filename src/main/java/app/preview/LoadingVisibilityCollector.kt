/*
 * Collects a Boolean paired with an optional string and updates the preview screen. The loading
 * view is hidden when the Boolean is true and shown otherwise, one of two string resources is
 * shown as a message over the binding root, and only when true the "full_save" interstitial is
 * requested with a TaggedRunnable carrying the string.
 */
package app.preview

import android.view.View
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import databinding.EventDispatcher
import encoding.ActivityHelper
import ads.engine.events.TaggedRunnable

class LoadingVisibilityCollector(private val fragment: PreviewFragment) :
    suspend (Pair<Boolean, String?>) -> Unit {
    override suspend fun invoke(value: Pair<Boolean, String?>) {
        val boolValue = value.component1()
        val secondValue = value.component2()
        val binding = fragment.binding!! as EventDispatcher
        binding.loadingState.root.visibility = if (boolValue) View.GONE else View.VISIBLE
        val root = (fragment.binding!! as EventDispatcher).root
        val message = if (boolValue) {
            fragment.getString(2132017659)
        } else {
            fragment.getString(2132017658)
        }
        ActivityHelper.showMessage(fragment, root, message)
        if (boolValue) {
            // The second pair value may be null and is passed to TaggedRunnable tag 9 unchanged.
            ActivityHelper.showInterstitial(fragment, "full_save", TaggedRunnable(9, fragment, secondValue))
        }
    }
}

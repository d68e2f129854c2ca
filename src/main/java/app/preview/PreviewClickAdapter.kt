/*
 * Extends FunctionReferenceImpl, so it keeps a bound receiver plus owner, name and signature
 * metadata, while invoke switches on the extra index argument. The single argument is cast per
 * branch, so callers must pass a Video for index 0 and a View for any other index; a mismatch
 * throws ClassCastException.
 */
package app.preview

import android.view.View
import ads.engine.events.TaggedRunnable
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import encoding.ActivityHelper
import encoding.FragmentUtils
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function references: index 0 targets PreviewFragment, the rest CameraFragment.onClick.
class PreviewClickAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    override fun invoke(recyclerView: Any?) {
        val index = this.index
        when (index) {
            0 -> {
                val video = recyclerView as Video
                val fragment = this.receiver as PreviewFragment
                FragmentUtils.logEvent(
                    fragment,
                    "click_choose_other_filter_preview_result",
                    hashMapOf("filter_types" to video.filterId)
                )
                // The filter id is logged before the interstitial is requested, and the chosen
                // video travels inside TaggedRunnable tag 10.
                ActivityHelper.showInterstitial(fragment, "full_recommend", TaggedRunnable(10, fragment, video))
                return
            }

            else -> {
                (this.receiver as CameraFragment).onClick(recyclerView as View)
                return
            }
        }
    }
}

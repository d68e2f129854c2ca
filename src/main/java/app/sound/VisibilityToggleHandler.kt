/*
 * Shows or hides the loading overlay; throws if the binding is null.
 */
package app.sound

import androidx.core.view.isVisible
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment

fun VisibilityToggleHandler(fragment: CameraFragment, isVisible: Boolean) {
    fragment.binding!!.loadingLayout.isVisible = isVisible
}

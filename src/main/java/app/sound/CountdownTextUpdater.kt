/*
 * Writes text to the timer label; throws if the binding is null.
 */
package app.sound

import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment

fun CountdownTextUpdater(fragment: CameraFragment, text: String) {
    fragment.binding!!.timerText.text = text
}

/*
 * Shows a countdown tick in its label; a value of 0 or below hides the label.
 */
package app.sound

import androidx.core.view.isGone
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment

fun CountdownTickHandler(fragment: CameraFragment, i: Int) {
    val hidden = i <= 0
    fragment.binding!!.content.countdownText.isGone = hidden
    fragment.binding!!.content.countdownText.text = i.toString()
}

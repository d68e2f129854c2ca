/*
 * Shows the chosen sound in the sound bar and plays or pauses it to match.
 */
package app.sound

import androidx.core.view.isVisible
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.Sound
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment

 fun SoundDisplayHandler(fragment: CameraFragment, sound: Sound?) {
    // A sound with an empty URL counts as none: icon and divider hide and the placeholder string
    // shows.
    val isAddMusicVisible = null != sound && sound.soundUrl().isNotEmpty()
    val localPath = sound?.soundUrl() ?: ""

    fragment.binding!!.sound.soundIcon.isVisible = isAddMusicVisible
    fragment.binding!!.sound.soundDivider.isVisible = isAddMusicVisible
    fragment.binding!!.sound.soundName.text =
        if (isAddMusicVisible) (sound?.name() ?: "") else fragment.getString(R.string.camera_fragment_text_3)
    // Otherwise the player is paused rather than given an empty URL.
    if(localPath.isNotEmpty()){
        fragment.cameraObserver.playUrl(localPath)
    }else{
        fragment.cameraObserver.player.setPlayWhenReady(false)
    }
}

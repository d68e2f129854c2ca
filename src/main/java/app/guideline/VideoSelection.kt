/*
 * Sends the filter and sound ids of the guideline screen's video back to the caller as a fragment
 * result bundle under the keys "filterId" and "soundId". toolbarLazy is read twice, and its value
 * must be a Video or the cast throws.
 */
package app.guideline

import android.os.Bundle

import encoding.ActivityHelper

import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment

fun GuidelineFragment.sendVideoSelection() {
    val filterId = (toolbarLazy.value as Video).filterId
    val soundId = (toolbarLazy.value as Video).soundId
    val bundle = Bundle()
    bundle.putString("filterId", filterId)
    bundle.putString("soundId", soundId)
    ActivityHelper.sendFragmentResultBundle(
        this,
        bundle,
        2131362309
    )
}

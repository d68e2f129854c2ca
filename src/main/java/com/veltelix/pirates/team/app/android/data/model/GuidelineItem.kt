/*
 * Lists the three guideline pages, each pairing a drawable with a description string resource. The
 * enum is Parcelable so the items can be passed between Android components.
 */
package com.veltelix.pirates.team.app.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.veltelix.pirates.team.app.android.R
import parcel.ParcelCreator

/**
 * Both resource fields default to 0, which means no resource, but each constant here sets them.
 */
enum class GuidelineItem(val image: Int = 0, val description: Int = 0): Parcelable {
    GUIDELINE_1(
        image = R.drawable.ic_guideline_1,
        description = R.string.guideline_1
    ),

    GUIDELINE_2(
        image = R.drawable.ic_guideline_2,
        description = R.string.guideline_2
    ),

    GUIDELINE_3(
        image = R.drawable.ic_guideline_3,
        description = R.string.guideline_3
    );

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant name is written, not the resource ids, so the parcel holds nothing beyond
     * the constant's identity.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuidelineItem> = ParcelCreator(0)
    }
}

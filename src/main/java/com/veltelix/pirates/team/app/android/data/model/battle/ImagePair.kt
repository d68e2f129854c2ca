/*
 * Holds two images and the result tied to each side, read from JSON with snake_case result keys.
 * It is written flat as four strings in field order, so ImageMatcher can embed pairs directly in
 * its own parcel and rebuild them through the parcel constructor, which must read in that same
 * order.
 */
package com.veltelix.pirates.team.app.android.data.model.battle

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as JsonField

data class ImagePair(
    val left: String = "",
    val right: String = "",
    @JsonField(name = "result_left") val resultLeft: String = "",
    @JsonField(name = "result_right") val resultRight: String = ""
) : Parcelable {
    /**
     * Each readString is asserted non-null because every field is a non-null string when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(left)
        parcel.writeString(right)
        parcel.writeString(resultLeft)
        parcel.writeString(resultRight)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("DEPRECATION")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePair> = object : Parcelable.Creator<ImagePair> {
            override fun createFromParcel(parcel: Parcel): ImagePair {
                return ImagePair(parcel)
            }

            override fun newArray(size: Int): Array<ImagePair?> {
                return arrayOfNulls(size)
            }
        }
    }
}

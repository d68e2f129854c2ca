/*
 * Describes an image-matching setup read from JSON, where Moshi maps snake_case keys to fields,
 * and passes it between Android components as a parcel. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them, or every later field shifts.
 */
package com.veltelix.pirates.team.app.android.data.model.battle

import android.os.Parcel
import android.os.Parcelable
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.squareup.moshi.Json as JsonField

data class ImageMatcher(
    val target: String = "",
    val default: String = "",
    val enemy: String = "",
    @JsonField(name = "image_pairs") val imagePairs: List<ImagePair> = emptyList(),
    @JsonField(name = "final_result") val finalResult: String = ""
) : BaseDataConfig() {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { ImagePair(parcel) },
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target)
        parcel.writeString(default)
        parcel.writeString(enemy)
        // Pairs are written inline after a count, so two pairs give the int 2 then eight strings,
        // which the constructor rebuilds with List(count) and ImagePair(parcel).
        parcel.writeInt(imagePairs.size)
        imagePairs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(finalResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("DEPRECATION")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageMatcher> = object : Parcelable.Creator<ImageMatcher> {
            override fun createFromParcel(parcel: Parcel): ImageMatcher {
                return ImageMatcher(parcel)
            }

            override fun newArray(size: Int): Array<ImageMatcher?> {
                return arrayOfNulls(size)
            }
        }
    }
}

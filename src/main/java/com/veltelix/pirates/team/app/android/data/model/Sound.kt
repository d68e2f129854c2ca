/*
 * Describes one sound track as decoded with Moshi and passed around as a Parcelable. It also
 * builds a display name and a full address from its url field.
 */
package com.veltelix.pirates.team.app.android.data.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

data class Sound(
    @Json(name = "id") val id: String = "",
    @Json(name = "sound_url") val url: String = "",
    @Json(name = "duration") val duration: String = "",
    val isNone: Boolean = false,
    val isSelected: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sound> = ParcelCreator(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, with the Booleans stored as 1 or 0 Ints. A reader must
     * take them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(duration)
        dest.writeInt(if (isNone) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    // Readable name taken from the file part of the url
    fun name(): String {
        // For example, "packs/Big_Drum.mp3" becomes "Big_Drum.mp3", then "Big_Drum", and finally
        // "Big Drum".
        var name = url.substringAfterLast("/")
        name = name.removeSuffix(".mp3")
        name = name.removeSuffix(".m4a")
        name = name.replace("_", " ")
        return name
    }

    /**
     * The url field is handled as a relative path and appended to a fixed base address.
     */
    fun soundUrl() = "https://assets.example/sounds/survival_challenge/${url}"
}

/*
 * Holds an id and a url and parcels them by hand as two strings, id first. createFromParcel reads
 * them in the same order, so changing the order in one method and not in the other swaps the two
 * values.
 */
package com.veltelix.pirates.team.app.android.data.model.coloring

import android.os.Parcel
import android.os.Parcelable

data class PuzzleChild(
    val id: String,
    val url: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<PuzzleChild> {
        override fun createFromParcel(parcel: Parcel): PuzzleChild {
            // A null string read from the parcel becomes an empty string, as the properties are
            // non-null.
            return PuzzleChild(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
            )
        }

        override fun newArray(size: Int): Array<PuzzleChild?> {
            return arrayOfNulls(size)
        }
    }
}

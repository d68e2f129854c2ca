/*
 * Pairs an id with a url and parcels them as two strings, id first. HairMatch writes these inline
 * and reads them with this CREATOR, so any field added here shifts every later field in a
 * HairMatch parcel.
 */
package com.veltelix.pirates.team.app.android.data.model.coloring

import android.os.Parcel
import android.os.Parcelable

import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig

data class HairMatchConfig(
    val id: String = "",
    val url: String = "",
) : BaseDataConfig() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<HairMatchConfig> {
        override fun createFromParcel(parcel: Parcel): HairMatchConfig {
            // Reads id and then url, and turns a null string into an empty one.
            return HairMatchConfig(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
            )
        }

        override fun newArray(size: Int): Array<HairMatchConfig?> {
            return arrayOfNulls(size)
        }
    }
}

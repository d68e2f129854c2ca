/*
 * Holds one puzzle setup of three row values, two column values, a target and a list of boolean
 * results, matching the JSON shape shown below. It parcels by hand, writing the strings in field
 * order and then the results as a count followed by one int per value.
 */
package com.veltelix.pirates.team.app.android.data.model.battle

import android.os.Parcel
import android.os.Parcelable
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig

/*
[
{
"row1": "o1",
"row2": "o2",
"row3": "o3",
"column1": "s1",
"column2": "s2",
"target": "t",
"results": [true, false, true, false, true]
}
]
*/
data class PuzzleConfig(
    val row1: String,
    val row2: String,
    val row3: String,
    val column1: String,
    val column2: String,
    val target: String,
    val results: List<Boolean>
) : BaseDataConfig() {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createBooleanArray()!!.asList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(row1)
        parcel.writeString(row2)
        parcel.writeString(row3)
        parcel.writeString(column1)
        parcel.writeString(column2)
        parcel.writeString(target)
        // This layout matches what Parcel.createBooleanArray reads, so [true, false] writes 2, 1,
        // 0 and reads back as true, false.
        parcel.writeInt(results.size)
        results.forEach { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * instances from a parcel.
     */
    companion object CREATOR :
        Parcelable.Creator<PuzzleConfig> {
        override fun createFromParcel(parcel: Parcel): PuzzleConfig {
            return PuzzleConfig(parcel)
        }

        override fun newArray(size: Int): Array<PuzzleConfig?> {
            return arrayOfNulls(size)
        }
    }
}

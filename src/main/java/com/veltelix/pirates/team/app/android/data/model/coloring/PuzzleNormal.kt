/*
 * Holds a puzzle made of a target string, three PuzzleChild parts and a list of result strings. It
 * is written to and read from an Android Parcel by hand, field by field.
 */
package com.veltelix.pirates.team.app.android.data.model.coloring

import android.os.Parcel
import android.os.Parcelable

import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig

data class PuzzleNormal(
    val target: String,
    val column1: PuzzleChild,
    val column2: PuzzleChild,
    val row1: PuzzleChild,
    val results:List<String>
) : BaseDataConfig(), Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them: target, column1, column2,
     * row1, results. The !! calls throw if the parcel holds null in those places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, PuzzleChild.CREATOR.createFromParcel(parcel),
        PuzzleChild.CREATOR.createFromParcel(parcel),
        PuzzleChild.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!
    )

    /**
     * Each PuzzleChild writes its fields inline with no type marker, so the reader must call
     * PuzzleChild.CREATOR directly and in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target)
        column1.writeToParcel(parcel, flags)
        column2.writeToParcel(parcel, flags)
        row1.writeToParcel(parcel, flags)
        parcel.writeStringList(results)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory by the name CREATOR; newArray returns an array of null
     * slots.
     */
    companion object CREATOR : Parcelable.Creator<PuzzleNormal> {
        override fun createFromParcel(parcel: Parcel): PuzzleNormal {
            return PuzzleNormal(parcel)
        }

        override fun newArray(size: Int): Array<PuzzleNormal?> {
            return arrayOfNulls(size)
        }
    }


}

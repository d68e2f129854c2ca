/*
 * Holds three default configs, three hair configs and a list of pair strings, and parcels them by
 * hand. writeToParcel writes each config inline in a fixed order and then the string list.
 * createFromParcel must read them back in exactly that order, because nothing in the parcel marks
 * where one config ends.
 */
package com.veltelix.pirates.team.app.android.data.model.coloring

import android.os.Parcel
import android.os.Parcelable

import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig

import com.squareup.moshi.Json as JsonName

/**
 * defaultHairPairs maps to the JSON key default_hair_pairs; the six configs have no default
 * values.
 */
data class HairMatch(
    val default1: HairMatchConfig,
    val default2: HairMatchConfig,
    val default3: HairMatchConfig,

    val hair1: HairMatchConfig,
    val hair2: HairMatchConfig,
    val hair3: HairMatchConfig,

    @JsonName(name = "default_hair_pairs")
    val defaultHairPairs: List<String> = emptyList(),
) : BaseDataConfig() {

    override fun describeContents(): Int = 0

    /**
     * No length or type marker goes before each config, so the reader finds them by position
     * alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        default1.writeToParcel(dest, flags)
        default2.writeToParcel(dest, flags)
        default3.writeToParcel(dest, flags)

        hair1.writeToParcel(dest, flags)
        hair2.writeToParcel(dest, flags)
        hair3.writeToParcel(dest, flags)
        // Written last, together with its length, which createStringArrayList reads back.
        dest.writeStringList(defaultHairPairs)
    }

    companion object CREATOR : Parcelable.Creator<HairMatch> {
        // The configs are written inline, so they are read back with their own creator
        override fun createFromParcel(parcel: Parcel): HairMatch {
            // Kotlin evaluates named arguments in source order, so the six reads run default1
            // through hair3, matching the write order; a null list comes back empty.
            return HairMatch(
                default1 = HairMatchConfig.CREATOR.createFromParcel(parcel),
                default2 = HairMatchConfig.CREATOR.createFromParcel(parcel),
                default3 = HairMatchConfig.CREATOR.createFromParcel(parcel),

                hair1 = HairMatchConfig.CREATOR.createFromParcel(parcel),
                hair2 = HairMatchConfig.CREATOR.createFromParcel(parcel),
                hair3 = HairMatchConfig.CREATOR.createFromParcel(parcel),

                defaultHairPairs = parcel.createStringArrayList() ?: arrayListOf<String>(),
            )
        }

        override fun newArray(size: Int): Array<HairMatch?> {
            return arrayOfNulls(size)
        }
    }
}

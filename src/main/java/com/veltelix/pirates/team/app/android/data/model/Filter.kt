/*
 * Describes one filter as decoded with Moshi, whose JSON names map to the snake_case keys given by
 * the Json annotations. The filter can be sent between Android components as a Parcelable. Its
 * type string is turned into a FilterType by toType. writeToParcel writes the fields in a fixed
 * order, and anything that reads the parcel back must read them in that same order.
 */
package com.veltelix.pirates.team.app.android.data.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import creator.ParcelCreator

data class Filter(
    val id: String = "",
    @Json(name = "sound_id") val soundId: String = "",
    @Json(name = "thumb_url") val thumbUrl: String = "",
    val name: String = "",
    val type: String = "",
    val selected: Boolean = false,
    @Json(name = "data_config") val dataConfig: List<BaseDataConfig>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = ParcelCreator(29)
    }

    /**
     * Matches the raw type string against each FilterType id and returns that constant. A type
     * string with no matching id throws instead of falling back to a default, so callers must
     * handle filters of unknown type.
     */
    fun toType(): FilterType {
        return when (type) {
            FilterType.BATTLE_CHALLENGE.id -> FilterType.BATTLE_CHALLENGE
            FilterType.RANKING_CHALLENGE.id -> FilterType.RANKING_CHALLENGE
            FilterType.COLORING_CHALLENGE.id -> FilterType.COLORING_CHALLENGE
            FilterType.GUESS_CHARACTER.id -> FilterType.GUESS_CHARACTER
            FilterType.SQUID_GAME.id -> FilterType.SQUID_GAME
            else -> {
                throw Exception("Unknown filter type $type")
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(soundId)
        dest.writeString(thumbUrl)
        dest.writeString(name)
        dest.writeString(type)
        // The Boolean is stored as an Int, with 1 for true and 0 for false.
        dest.writeInt(if (selected) 1 else 0)
        val dataList = dataConfig
        // A leading 0 or 1 marks whether the list is null or present, so null and empty lists are
        // told apart. For example, null writes only 0, an empty list writes 1 then 0, and a
        // two-item list writes 1 and 2 followed by both items.
        if (dataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dataList.size)
            for (item in dataList) {
                dest.writeParcelable(item, flags)
            }
        }
    }

}

package creator

import android.os.Parcel
import android.os.Parcelable
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.Filter

/**
 * Parcelable.Creator for Filter (kind 29, the only kind used): reads the fields in the order
 * Filter.writeToParcel writes them.
 */
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * kind plays no part: every parcel is read as a Filter and cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(parcel: Parcel): T {
        // The reads must keep writeToParcel's order; each !! throws on a null string instead of
        // building a Filter with one.
        val id = parcel.readString()!!
        val soundId = parcel.readString()!!
        val thumbUrl = parcel.readString()!!
        val name = parcel.readString()!!
        val type = parcel.readString()!!
        val selected = parcel.readInt() != 0
        // 0 marks a null list; otherwise the size and the items follow.
        val dataConfig = if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<BaseDataConfig>(size)
            repeat(size) {
                // Items load with Filter's class loader; a null item throws.
                list.add(parcel.readParcelable<BaseDataConfig>(Filter::class.java.classLoader)!!)
            }
            list
        }
        return Filter(id, soundId, thumbUrl, name, type, selected, dataConfig) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Filter>(size) as Array<T?>
}

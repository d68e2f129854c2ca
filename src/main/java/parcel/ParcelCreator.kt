package parcel

import android.os.Parcel
import android.os.Parcelable
import com.veltelix.pirates.team.app.android.data.model.GuidelineItem
import com.veltelix.pirates.team.app.android.data.model.Sound

/**
 * Parcelable.Creator shared by the hand-written parcelable models; [kind] picks the model:
 * 0 GuidelineItem, 1 Sound. Each branch reads in the order the model's writeToParcel writes.
 */
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * Any kind other than 0 reads a Sound. Field order must match writeToParcel exactly, and each
     * !! throws if a null string was written.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Enum constants travel by name.
        0 -> GuidelineItem.valueOf(parcel.readString()!!)
        else -> Sound(
            id = parcel.readString()!!,
            url = parcel.readString()!!,
            duration = parcel.readString()!!,
            isNone = parcel.readInt() != 0,
            isSelected = parcel.readInt() != 0,
        )
    } as T

    /**
     * The element type follows the same kind switch as createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<GuidelineItem>(size)
        else -> arrayOfNulls<Sound>(size)
    } as Array<T?>
}

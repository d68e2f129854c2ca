/*
 * Converts the single required navigation argument, a Filter, between a Bundle and a typed object.
 * fromBundle reads the "filter" key and rejects a missing key, an unsuitable type or a null value.
 * toBundle writes the value back under the same key as a Parcelable, so a round trip restores an
 * equal instance. Equality and hashing are both delegated to the filter.
 */
package app.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs as NavigationArgs
import com.veltelix.pirates.team.app.android.data.model.Filter
import java.io.Serializable

class FilterFragmentArgs(@JvmField val filter: Filter) : NavigationArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            // The class loader is set before reading so that the Parcelable Filter can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(FilterFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("filter")) {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Filter::class.java) && !Serializable::class.java.isAssignableFrom(Filter::class.java)) {
                throw UnsupportedOperationException(Filter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val filter = bundle.get("filter") as Filter?
            if (filter == null) {
                throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
            }
            return FilterFragmentArgs(filter)
        }
    }

    fun toBundle(): Bundle = Bundle().apply { putParcelable("filter", filter) }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is FilterFragmentArgs && this.filter == other.filter
    }

    override fun hashCode(): Int {
        return this.filter.hashCode()
    }

    override fun toString(): String {
        return "FilterFragmentArgs(filter=" + this.filter + ')'
    }
}

/*
 * Carries the single navigation argument for a category screen and rebuilds it from a Bundle.
 * fromBundle sets the bundle's class loader before reading, so the stored Category can be
 * restored. An absent key falls back to TRENDING, and a key present with a null value throws.
 * equals and hashCode depend only on category.
 */
package app.trending

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelix.pirates.team.app.android.data.model.Category
import java.io.Serializable

class CategoryFragmentArgs(val category: Category) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
			bundle.setClassLoader(CategoryFragmentArgs::class.java.classLoader)
			val category = if (bundle.containsKey("category")) {
				// Runtime check that Category can be stored in a Bundle. If it is neither
				// Parcelable nor Serializable, reading is refused with
				// UnsupportedOperationException.
				if (!Parcelable::class.java.isAssignableFrom(Category::class.java) && !Serializable::class.java.isAssignableFrom(
						Category::class.java
					)
				) {
					throw UnsupportedOperationException(
						Category::class.java.name
							+ " must implement Parcelable or Serializable or must be an Enum."
					)
				}
				bundle.get("category") as Category?
					?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
			} else {
				Category.TRENDING
			}
			return CategoryFragmentArgs(category)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CategoryFragmentArgs) return false

		return category == other.category
	}

	override fun hashCode(): Int {
		return category.hashCode()
	}

	override fun toString(): String {
		return "ItemCategoryFragmentArgs(category=$category)"
	}
}

package com.language_onboard.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One page of the onboarding pager. [type] names the page ("image" for a picture page,
 * "advertisement" for the full-screen ad page); [title] and [imageRes] are what a picture page
 * shows; [nativeAdsLayoutRes] is the native ad layout shown under the page, if any.
 * Passed to its page fragment as a Parcelable argument.
 */
data class OnboardingItem(
    val type: String = "",
    @StringRes val title: Int? = null,
    val nativeAdsLayoutRes: Int? = null,
    @DrawableRes val imageRes: Int? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // writeValue keeps null apart from a number, so the nullable Ints round-trip. The read
        // order must match.
        dest.writeValue(title)
        dest.writeValue(nativeAdsLayoutRes)
        dest.writeValue(imageRes)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingItem> {
            override fun createFromParcel(source: Parcel): OnboardingItem {
                // Boxed Integers need no special class loader to be read back.
                val loader = Int::class.javaObjectType.classLoader
                return OnboardingItem(
                    source.readString() ?: "",
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                )
            }

            override fun newArray(size: Int): Array<OnboardingItem?> = arrayOfNulls(size)
        }
    }
}

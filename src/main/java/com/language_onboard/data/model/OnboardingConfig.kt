package com.language_onboard.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the onboarding screen shows, passed to it as the navigation argument "onboardingConfig":
 * the pages in order and the native ad layout of the full-screen ad page that may be inserted.
 */
data class OnboardingConfig(
    val onboardItems: List<OnboardingItem>,
    val nativeAdsLayoutRes: Int,
) : Parcelable {

    /**
     * The write order must match createFromParcel: first the items, then the layout int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(onboardItems)
        dest.writeInt(nativeAdsLayoutRes)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingConfig> {
            // A null list is read back as an empty one.
            override fun createFromParcel(source: Parcel): OnboardingConfig =
                OnboardingConfig(source.createTypedArrayList(OnboardingItem.CREATOR) ?: emptyList(), source.readInt())

            override fun newArray(size: Int): Array<OnboardingConfig?> = arrayOfNulls(size)
        }
    }
}
